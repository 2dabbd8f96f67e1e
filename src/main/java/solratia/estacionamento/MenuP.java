/*
 * Builds the main window of a parking-control desktop program: a menu bar, a toolbar, a status
 * strip and a central area where one work panel is shown at a time. Each menu item's listener
 * hides whichever work panels already exist, creates its own panel on first use and adds it to the
 * central area. Toolbar buttons hold no logic of their own; they call doClick on the matching menu
 * item, so both routes run the same handler. The work panels are kept in fields after creation, so
 * switching back to one reuses the same instance and its state. Quitting, from the menu, the
 * toolbar or the window's close box, always goes through one yes/no confirmation before the
 * process exits.
 */
package solratia.estacionamento;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

public class MenuP extends JFrame {

	/**
	 * Fixed serial version, as JFrame is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Message helper that the About and Exit handlers call through Estacionamento.ExecMenuP rather
	 * than through this field directly.
	 */
	public Msg Questao = new Msg();
	
	/**
	 * Root content panel; it holds the toolbar, the status strip and the central work area.
	 */
	public JPanel jJanelaP = null;
	
	/**
	 * Menu bar and its items are public and are created once by the lazy getters; the toolbar
	 * listeners read these item fields when clicked.
	 */
	public JMenuBar MenuPrincipal = null;
	
	public JMenu OpcaoArquivo = null;
	public JMenuItem ItemAcesso = null;
	public JMenuItem ItemLogin = null;
	public JMenuItem ItemSair = null;

	public JMenu OpcaoRelatorio = null;
	public JMenuItem ItemListaAcesso = null;
	public JMenuItem ItemListaAuditoria = null;

	public JMenu OpcaoAdm = null;
	public JMenuItem ItemControleUsuarios = null;
	public JMenuItem ItemControleSistema = null;
	public JMenuItem ItemExecSQL = null;

	public JMenu OpcaoSobre = null;
	public JMenuItem ItemSobre = null;

	public JButton bSair = null;
	
	/**
	 * Static, so the access panel is shared by every MenuP instance and survives a new frame; the
	 * other work panels below belong to this frame only.
	 */
	public static Acesso Acesso = null;
	/**
	 * Each work panel stays null until its menu item is first chosen; the handlers test for null
	 * before hiding one.
	 */
	public ListaAcesso ListaAcesso = null;
	public ListaAuditoria ListaAuditoria = null;
	public ControleUsuarios ControleUsuarios = null;
	public ControleSistema ControleSistema = null;
	public ExecSQL ExecSQL = null;
	
	/**
	 * Status strip along the bottom; the three public text fields inside it are read-only
	 * displays.
	 */
	private JPanel jBarraStatus = null;
	public JTextField jNomeEntSai = null;
	public JTextField jTabelaPreco = null;
	public JTextField jNomeUsuar = null;

	/**
	 * jPanel lays out the three status fields; jContentPane is the central area where work panels
	 * are placed.
	 */
	private JPanel jPanel = null;
	private JPanel jContentPane = null;
	/**
	 * This is the default constructor
	 */
	public MenuP() {
		// Builds the whole window before returning; the frame is left hidden.
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Sizes the frame from the screen: width minus 10 and height minus 80, centred with 70
		// pixels reserved at the bottom. On a 1920x1080 screen the size is 1910x1000 and the
		// location is ((1920-1910)/2, (1080-70-1000)/2) = (5, 5).
		Toolkit tk = Toolkit.getDefaultToolkit(); 
		Dimension Desktop = tk.getScreenSize();
		setSize(Desktop.width-10,Desktop.height-80);
		this.setLocation((Desktop.width-this.getWidth())/2, (Desktop.height-70-this.getHeight())/2); 
		// The icon path comes from the static Estacionamento.IconeP and is loaded from the
		// classpath.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource(Estacionamento.IconeP)));
		// With the default close action disabled, the window can only be closed through the exit
		// handler wired below, so the confirmation cannot be skipped.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setResizable(true);
		// The menu bar is built before the content pane, so every menu item field is set before
		// any toolbar button that delegates to it can be clicked.
		this.setJMenuBar(getMenuPrincipal());
		this.setContentPane(getJJanelaP());
		this.setTitle("Controle de estacionamento");
		// The frame stays hidden here, so code outside this class must call setVisible(true).
		this.setVisible(false);
		// closing the window goes through the same confirmation as the "Sair" menu item
		addWindowListener(new java.awt.event.WindowAdapter() { public void windowClosing(java.awt.event.WindowEvent e) {ItemSair.doClick();}});	        
    }
	/**
	 * Lazy getter; the toolbar goes at the top, the status strip at the bottom and the work area
	 * fills the centre.
	 */
	private JPanel getJJanelaP() {
	    if(jJanelaP == null) {
			jJanelaP = new JPanel();
			jJanelaP.setLayout(new BorderLayout());
			jJanelaP.add(getBarraBotoes(), BorderLayout.NORTH);
			jJanelaP.add(getJBarraStatus(), BorderLayout.SOUTH);
			jJanelaP.add(getJContentPane(), BorderLayout.CENTER);
	    }
		return jJanelaP;
	}

	/**
	 * Lazy getter that builds the four menus in left-to-right order; each menu getter in turn
	 * creates its items, which also fills the public item fields.
	 */
	private JMenuBar getMenuPrincipal() {
		if (MenuPrincipal == null) {
			MenuPrincipal = new JMenuBar();
			MenuPrincipal.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			MenuPrincipal.add(getOpcaoArquivo());
			MenuPrincipal.add(getOpcaoRelatorio());
			MenuPrincipal.add(getOpcaoAdm());
			MenuPrincipal.add(getOpcaoSobre());
		}
		return MenuPrincipal;
	}
	
    /**
     * Not cached: each call builds a new toolbar with new buttons, and initialize calls it only
     * once. Separators group the buttons as exit | access, reports | users | login.
     */
    private JToolBar getBarraBotoes() {
    	JToolBar jBarraBotoes = new JToolBar();
    	jBarraBotoes.setFloatable(true);
    	jBarraBotoes.add(getbSair());
    	jBarraBotoes.addSeparator();
    	jBarraBotoes.add(getbAcesso());
    	jBarraBotoes.add(getbRelatorios());
    	jBarraBotoes.addSeparator();
    	jBarraBotoes.add(getbUsuarios());
    	jBarraBotoes.addSeparator();
    	jBarraBotoes.add(getbLogin());
    	jBarraBotoes.addSeparator();
    	return jBarraBotoes;
    }
		
    /**
     * Replaces bSair on every call; its listener forwards to the Exit menu item so the
     * confirmation and logout run.
     */
    private JButton getbSair() {
		bSair = new JButton();
		bSair.setToolTipText("Fecha o programa");
		bSair.setIcon(new ImageIcon(getClass().getResource("/Imagens/Sair.png")));
		bSair.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e){ ItemSair.doClick();}});
		return bSair;
	}
		
    /**
     * Opens the access panel by clicking the menu item; the button is a local, not a field.
     */
    private JButton getbAcesso() {
		final JButton bAcesso = new JButton();
		bAcesso.setToolTipText("Controle de acessos");
		bAcesso.setIcon(new ImageIcon(getClass().getResource("/Imagens/Acessos.png")));
		bAcesso.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e){ ItemAcesso.doClick();}});
		return bAcesso;
	}

    /**
     * Forwards to the access-list item only, even though the reports menu also holds the audit
     * report.
     */
    private JButton getbRelatorios() {
		JButton bRelatorios = new JButton();
		bRelatorios.setToolTipText("Lista de acessos e fechamento");
		bRelatorios.setIcon(new ImageIcon(getClass().getResource("/Imagens/Relatorios.png")));
		bRelatorios.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e){ ItemListaAcesso.doClick();}});
		return bRelatorios;
	}
		
    /**
     * Forwards to the user-control item in the Sistema menu.
     */
    private JButton getbUsuarios() {
		JButton bUsuarios = new JButton();
		bUsuarios.setToolTipText("Controle de usuários do sistema");
		bUsuarios.setIcon(new ImageIcon(getClass().getResource("/Imagens/Usuarios.png")));
		bUsuarios.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e){ItemControleUsuarios.doClick();}});
		return bUsuarios;
	}
		
    /**
     * Forwards to the login item, which opens the modal login dialog.
     */
    private JButton getbLogin() {
		JButton bLogin = new JButton();
		bLogin.setToolTipText("Login ou troca do usuário autenticado");
		bLogin.setIcon(new ImageIcon(getClass().getResource("/Imagens/Login.png")));
		bLogin.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e){ ItemLogin.doClick();}});
		return bLogin;
	}

    /**
     * Alt+A opens this menu; inside it, Sair also uses S, which does not clash with Sobre's S
     * because they sit in different menus.
     */
    private JMenu getOpcaoArquivo() {
		if (OpcaoArquivo == null) {
			OpcaoArquivo = new JMenu();
			OpcaoArquivo.setText("Arquivo");
			OpcaoArquivo.setMnemonic(KeyEvent.VK_A);
			OpcaoArquivo.add(getItemAcesso());
			OpcaoArquivo.add(getItemLogin());
			OpcaoArquivo.addSeparator();
			OpcaoArquivo.add(getItemSair());
		}
		return OpcaoArquivo;
	}
	
    private JMenu getOpcaoRelatorio() {
		if (OpcaoRelatorio == null) {
			OpcaoRelatorio = new JMenu();
			OpcaoRelatorio.setText("Relatórios");
			OpcaoRelatorio.setMnemonic(KeyEvent.VK_R);
			OpcaoRelatorio.add(getItemListaAcesso());
			OpcaoRelatorio.add(getItemListaAuditoria());
		}
		return OpcaoRelatorio;
	}
	
   private JMenu getOpcaoAdm() {
		if (OpcaoAdm == null) {
			OpcaoAdm = new JMenu();
			OpcaoAdm.setText("Sistema");
			OpcaoAdm.setMnemonic(KeyEvent.VK_I);
			OpcaoAdm.add(getItemControleUsuarios());
			OpcaoAdm.add(getItemControleSistema());
			OpcaoAdm.add(getItemExecSQL());
		}
		return OpcaoAdm;
	}
	
    private JMenu getOpcaoSobre() {
		if (OpcaoSobre == null) {
			OpcaoSobre = new JMenu();
			OpcaoSobre.setText("Sobre"); 
			OpcaoSobre.setMnemonic(KeyEvent.VK_B);
			OpcaoSobre.add(getItemSobre());
		}
		return OpcaoSobre;
	}
	
    /**
     * The access handler hides the other five panels, then places the shared static access panel
     * in the work area.
     */
    private JMenuItem getItemAcesso() {
		if (ItemAcesso == null) {
			ItemAcesso = new JMenuItem();
			ItemAcesso.setText("Controle de acessos");
			ItemAcesso.setMnemonic(KeyEvent.VK_C);
			ItemAcesso.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Creates the panel only once; later clicks reuse the same static instance.
					if (Acesso == null) Acesso = new Acesso();
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ControleSistema != null) ControleSistema.setVisible(false);
					if (ExecSQL != null) ExecSQL.setVisible(false);
					// The work area uses a null layout, so the BorderLayout constraint has no
					// effect and the panel's bounds come only from setSize. Adding a component
					// that already has this parent removes it first, so repeated clicks do not
					// duplicate it.
					jContentPane.add(Acesso, BorderLayout.CENTER);
					// Takes the work area's current size, so the panel fills the area at the
					// moment of the click.
					Acesso.setSize(jContentPane.getSize());
					Acesso.setVisible(true);
		}});}
		return ItemAcesso;
	}
	
    /**
     * Each click builds a new login dialog, sized from the main frame, after hiding the report,
     * user, system and SQL panels.
     */
    private JMenuItem getItemLogin() {
		if (ItemLogin == null) {
			ItemLogin = new JMenuItem();
			ItemLogin.setText("Login de usuarios");
			ItemLogin.setMnemonic(KeyEvent.VK_L);
			ItemLogin.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ExecSQL != null) ExecSQL.setVisible(false);
					if (ControleSistema != null) ControleSistema.setVisible(false);
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					// The dialog receives the main frame's width and height taken from the static
					// Estacionamento.ExecMenuP reference, not from this.
					Login Login = new Login(Estacionamento.ExecMenuP.getWidth(), Estacionamento.ExecMenuP.getHeight());
					// Modal, so setVisible(true) below blocks this handler until the dialog
					// closes.
					Login.setModal(true);
					// Pre-fills two code fields from static values in Estacionamento before the
					// dialog is shown.
					Login.jCodEntSai.setText(Estacionamento.COD_ENTSAI);
					Login.jCodTabP.setText(Estacionamento.COD_TABP);
					// Selecting the access code means typing replaces it, and focus is requested
					// before showing so the caret starts there.
					Login.jCodAcesso.selectAll();
					Login.jCodAcesso.requestFocus();
					Login.setVisible(true);
		}});}
		return ItemLogin;
	}
	
    /**
     * Builds an HTML message and shows it through the main frame's message helper.
     */
    private JMenuItem getItemSobre() {
    	if (ItemSobre == null) {
	    	ItemSobre = new JMenuItem();
	    	ItemSobre.setText("Sobre o Sistema");
	    	ItemSobre.setMnemonic(KeyEvent.VK_S);
	    	ItemSobre.addActionListener(new java.awt.event.ActionListener() {
	    		public void actionPerformed(java.awt.event.ActionEvent e) {
	    		   String MsgDemoC = "";
	    		   String MsgDemoM = "";
	    		   // In non-full mode, a heading suffix and a closing paragraph naming the entry
	    		   // limit Estacionamento.maxDEMO are added; otherwise both strings stay empty and
	    		   // add nothing.
	    		   if (!Estacionamento.noDEMO) {
		    		 MsgDemoC = "<br>Versão demostração.";
		    		 MsgDemoM = new StringBuffer("<br>Limite de ").append(Estacionamento.maxDEMO).
		    		                              append(" lançamentos!").
		    		                              append("<br>Adiquira a versão completa para remover este limite e liberar demais botões desabilitados.").
		    		                              toString();
	    		   }
	    		   // The demo suffix is placed inside the blue heading, while the limit text goes
	    		   // after the contact lines, just before the closing html tag.
	    		   String Sobre = new StringBuffer("<html><b><big><font color='#0000FF'>Sistema para estacionamentos</font>").append(MsgDemoC).
    		                                		   append("</big></b><br>").
    		                                		   append("<hr size='5'>").
    		                                		   append("Autor: <b>Joao Silva</b><br>").
    		                                		   append("Fones: <b>(00)0000-0000</b> - <b>(00)0000-0001</b><br>").
    		                                		   append("Site: <b><a href='http://estacionamento.example'>http://estacionamento.example</a></b><br>").
    		                                		   append("E-mail: <b>contato@estacionamento.example</b><br>").
    		                                		   append(MsgDemoM).
    		                                		   append("<br></html>").
    		                                		   toString();
	    		   Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, Sobre);
	    		}
	    	});
	    }
	    return ItemSobre;
	}

    /**
     * Exit handler shared by the menu, the toolbar button and the window close box.
     */
    private JMenuItem getItemSair() {
		if (ItemSair == null) {
			ItemSair = new JMenuItem();
			ItemSair.setText("Sair");
			ItemSair.setMnemonic(KeyEvent.VK_S);
			ItemSair.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					// Any answer other than Yes, including closing the dialog, leaves the program
					// running.
					if (Estacionamento.ExecMenuP.Questao.showMsgConf(Estacionamento.ExecMenuP,"Sair do programa agora?",JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						// A logout record is written only when the parking code, the user code and
						// the user name are all set; a session that never logged in exits without
						// it.
						if ((Estacionamento.COD_ESTAC != null) && (Estacionamento.COD_USUAR != null)  && (Estacionamento.NOME_USUAR != null)) {
							Estacionamento.LoginLogout(Estacionamento.COD_ESTAC,Estacionamento.COD_USUAR,Estacionamento.NOME_USUAR,"LOGOUT");
						}
						System.exit(0); // returns an exit code to the operating system. A non-zero code is normally treated as an error
					}
				}
			});
		}
		return ItemSair;
	}
	
    /**
     * Shows the access list in the work area; unlike the access, system and SQL handlers, it does
     * not set a size on the panel.
     */
    private JMenuItem getItemListaAcesso() {
		if (ItemListaAcesso == null) {
			ItemListaAcesso = new JMenuItem();
			ItemListaAcesso.setText("Lista de acessos");
			ItemListaAcesso.setMnemonic(KeyEvent.VK_A);
			ItemListaAcesso.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Acesso != null) Acesso.setVisible(false);
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ExecSQL != null) ExecSQL.setVisible(false);
					if (ControleSistema != null) ControleSistema.setVisible(false);
					// Created on first use; the same instance is shown again on later clicks.
					if (ListaAcesso == null) ListaAcesso = new ListaAcesso();
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					jContentPane.add(ListaAcesso, BorderLayout.CENTER);
					ListaAcesso.setVisible(true);
				}
			});
		}
		return ItemListaAcesso;
	}
	
    /**
     * Same pattern for the audit report: hide the others, create once and show it in the work
     * area.
     */
    private JMenuItem getItemListaAuditoria() {
		if (ItemListaAuditoria == null) {
			ItemListaAuditoria = new JMenuItem();
			ItemListaAuditoria.setText("Relatório de auditoria");
			ItemListaAuditoria.setMnemonic(KeyEvent.VK_U);
			ItemListaAuditoria.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Acesso != null) Acesso.setVisible(false);
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ExecSQL != null) ExecSQL.setVisible(false);
					if (ControleSistema != null) ControleSistema.setVisible(false);
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria == null) ListaAuditoria = new ListaAuditoria();
					jContentPane.add(ListaAuditoria, BorderLayout.CENTER);
					ListaAuditoria.setVisible(true);
				}
			});
		}
		return ItemListaAuditoria;
	}
	
    /**
     * User-control handler; it is also reached from the toolbar's users button.
     */
    private JMenuItem getItemControleUsuarios() {
		if (ItemControleUsuarios == null) {
			ItemControleUsuarios = new JMenuItem();
			ItemControleUsuarios.setText("Controle de usuários");
			ItemControleUsuarios.setMnemonic(KeyEvent.VK_U);
			ItemControleUsuarios.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Acesso != null) Acesso.setVisible(false);
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					// Created lazily in the middle of the hide sequence; the order does not
					// matter, as each line touches a different panel.
					if (ControleUsuarios == null) ControleUsuarios = new ControleUsuarios();
					if (ExecSQL != null) ExecSQL.setVisible(false);
					if (ControleSistema != null) ControleSistema.setVisible(false);
					jContentPane.add(ControleUsuarios, BorderLayout.CENTER);
					ControleUsuarios.setVisible(true);
				}
			});
		}
		return ItemControleUsuarios;
	}

    /**
     * Shares the mnemonic L with the login item, but the two sit in different menus.
     */
    private JMenuItem getItemControleSistema() {
		if (ItemControleSistema == null) {
			ItemControleSistema = new JMenuItem();
			ItemControleSistema.setText("Controle do sistema");
			ItemControleSistema.setMnemonic(KeyEvent.VK_L);
			ItemControleSistema.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Acesso != null) Acesso.setVisible(false);
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ExecSQL != null) ExecSQL.setVisible(false);
					if (ControleSistema == null) ControleSistema = new ControleSistema();
					jContentPane.add(ControleSistema, BorderLayout.CENTER);
					// Resized on each click, so a frame resized since the last visit is picked up.
					ControleSistema.setSize(jContentPane.getSize());
					ControleSistema.setVisible(true);
				}
			});
		}
		return ItemControleSistema;
	}
		
    /**
     * Opens the SQL-command panel after hiding the others; it is sized the same way as the system
     * panel.
     */
    private JMenuItem getItemExecSQL() {
		if (ItemExecSQL == null) {
			ItemExecSQL = new JMenuItem();
			ItemExecSQL.setText("Executa comandos SQL");
			ItemExecSQL.setMnemonic(KeyEvent.VK_X);
			ItemExecSQL.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Acesso != null) Acesso.setVisible(false);
					if (ListaAcesso != null) ListaAcesso.setVisible(false);
					if (ListaAuditoria != null) ListaAuditoria.setVisible(false);
					if (ControleUsuarios != null) ControleUsuarios.setVisible(false);
					if (ExecSQL == null) ExecSQL = new ExecSQL();
					if (ControleSistema != null) ControleSistema.setVisible(false);
					jContentPane.add(ExecSQL, BorderLayout.CENTER);
					ExecSQL.setSize(jContentPane.getSize());
					ExecSQL.setVisible(true);
				}
			});
		}
		return ItemExecSQL;
	}
	
	/**
	 * The status strip is fixed at 30 pixels high; the width of 1 is ignored because BorderLayout
	 * stretches the SOUTH component across the frame.
	 */
	private JPanel getJBarraStatus() {
		if (jBarraStatus == null) {
			jBarraStatus = new JPanel();
			jBarraStatus.setLayout(new BorderLayout());
	        jBarraStatus.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            // Only the preferred height matters here; it reserves room for the 23-pixel fields
            // plus the bevel border.
            jBarraStatus.setPreferredSize(new java.awt.Dimension(1,30));
            jBarraStatus.add(getJPanel(), java.awt.BorderLayout.CENTER);
		}
		return jBarraStatus;
	}

    /**
     * Left status field, 330 pixels wide, read-only; it starts with placeholder text until other
     * code writes to the public field.
     */
    private JTextField getJNomeEntSai() {
		if (jNomeEntSai == null) {
			jNomeEntSai = new JTextField();
			jNomeEntSai.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 14));
			jNomeEntSai.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jNomeEntSai.setText("Estacionamento");
			jNomeEntSai.setPreferredSize(new java.awt.Dimension(330,23));
			jNomeEntSai.setEditable(false);
		}
		return jNomeEntSai;
	}
	
    /**
     * Right status field, held at 90 pixels by its preferred and maximum sizes, with centred text.
     */
    private JTextField getJTabelaPreco() {
		if (jTabelaPreco == null) {
			jTabelaPreco = new JTextField();
			jTabelaPreco.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 14));
			jTabelaPreco.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jTabelaPreco.setText("Tabela:");
			jTabelaPreco.setPreferredSize(new java.awt.Dimension(90,23));
			jTabelaPreco.setMaximumSize(new java.awt.Dimension(90,23));
			jTabelaPreco.setHorizontalAlignment(JTextField.CENTER);
			jTabelaPreco.setEditable(false);
		}
		return jTabelaPreco;
	}
	
	/**
	 * Centre status field; its preferred width matters little because BorderLayout gives it
	 * whatever space is left between the left and right fields.
	 */
	private JTextField getJNomeUsuar() {
		if (jNomeUsuar == null) {
			jNomeUsuar = new JTextField();
			jNomeUsuar.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 14));
			jNomeUsuar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jNomeUsuar.setText("Usuário:");
			jNomeUsuar.setPreferredSize(new java.awt.Dimension(150,23));
			jNomeUsuar.setEditable(false);
		}
		return jNomeUsuar;
	}
	
	/**
	 * Arranges the status fields: the left field in WEST, the user field in CENTER and the table
	 * field in EAST.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(getJNomeUsuar(), java.awt.BorderLayout.CENTER);
			jPanel.add(getJTabelaPreco(), java.awt.BorderLayout.EAST);
			jPanel.add(getJNomeEntSai(), java.awt.BorderLayout.WEST);
		}
		return jPanel;
	}
	
	/**
	 * The null layout means children are placed only by their own bounds; the handlers that call
	 * setSize rely on this, and nothing here resizes them when the frame changes size.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
		}
		return jContentPane;
	}
}
