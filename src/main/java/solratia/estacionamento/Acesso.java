/*
 * Builds an internal frame for recording vehicle entries and exits in the parking lot, closing the
 * stays and listing them. A top band of absolutely positioned controls sits above a read-only
 * result area in a scroll pane. Each button passes its inputs to a static method of Estacionamento
 * and shows the returned text in that area, replacing what was there. Components are created
 * lazily by getter methods, all reached from initialize through getJPainelP, so the order of those
 * calls decides which fields exist when later code uses them.
 */
package solratia.estacionamento;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Each getX method builds its component only while the field is still null and returns the same
 * instance afterwards, so calling a getter again never creates or adds a second copy.
 */
public class Acesso extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	/**
	 * Enabled only while the vehicle field holds non-blank text; the key and focus listeners of
	 * jVeiculoAcess keep this in step.
	 */
	JButton jMarcaAcesso = null;
	private JLabel jLabelVeiculoAcess = null;
	/**
	 * Holds the vehicle identification, which is trimmed before it is checked and stored.
	 */
	public JTextField jVeiculoAcess = null;
	// Tipo do veículo: automóvel
	private JRadioButton jRBTipoVeiculoAcessA = null;
	// Tipo do veículo: moto
	private JRadioButton jRBTipoVeiculoAcessM = null;
	/**
	 * Makes the automobile and moto radio buttons mutually exclusive; both buttons are added in
	 * getJContentPane.
	 */
	private ButtonGroup groupTipoVeiculoAcess = new ButtonGroup();
	private JButton jListaAcesso = null;
	private JButton jFechamento = null;
	/**
	 * Enabled only while jCodAcess holds non-blank text, mirroring jMarcaAcesso.
	 */
	JButton jBaixaAcesso = null;
	private JLabel jLabelCodAcess = null;
	public JTextField jCodAcess = null;
	private JLabel jLabelResulAcess = null;
	/**
	 * Shows the whole text returned by the last Estacionamento call; every action overwrites it
	 * rather than appending.
	 */
	private JTextArea jResulAcess = null; 
	private JScrollPane jScrollResulAcess = null;
	/**
	 * Absolute-layout holder for the two text fields, so their bounds are relative to this panel,
	 * not to the frame.
	 */
	private JPanel jPanel = null;
	//  Verifica se deve imprimir o recibo da baixa
	public JCheckBox jCBConfImpressao = null;
	// Verifica se apresentará a tela de troco
	public JCheckBox jCBTroco = null;
	/**
	 **** Painel principal: controles ao norte e resultado ao centro
	 */
	private JPanel jPainelP = null;
	/**
	 * This is the default constructor
	 */
	public Acesso() {
		super();
		// Builds the component tree before the frame is shown.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		setBounds(1, 1, 785, 425);
		// Must run before the requestFocus below, because jVeiculoAcess is created only inside
		// getJPanel, which is reached from here through getJContentPane.
		setContentPane(getJPainelP());
		setClosable(true);
		setMaximizable(true);
		setResizable(false);
		setTitle("Controle de acessos");
		// Puts the cursor in the vehicle field so typing can start at once.
		jVeiculoAcess.requestFocus();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// With a null layout the panel cannot compute its own height, so this preferred size
			// sets the 100-pixel band that BorderLayout.NORTH gives it.
			jContentPane.setPreferredSize(new java.awt.Dimension(785, 100));
			// Added before getJPanel creates jVeiculoAcess; this is fine because the button's
			// listener reads that field only when clicked.
			jContentPane.add(getMarcaAcesso());
			jContentPane.add(getLabelVeiculoAcess());
			jContentPane.add(getRBTipoVeiculoAcessA());
			jContentPane.add(getRBTipoVeiculoAcessM());
			jContentPane.add(getListaAcesso());
			jContentPane.add(getFechamento());
			jContentPane.add(getBaixaAcesso());
			jContentPane.add(getLabelCodAcess());
			jContentPane.add(getLabelResulAcess());
			jContentPane.add(getJPanel());
			jContentPane.add(getJCBConfImpressao());
			jContentPane.add(getJCBTroco());
			//  Acrescenta dois itens ao agrupamento
			groupTipoVeiculoAcess.add(jRBTipoVeiculoAcessA);
			groupTipoVeiculoAcess.add(jRBTipoVeiculoAcessM);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jMarcaAcesso	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getMarcaAcesso() {
		if (jMarcaAcesso == null) {
			jMarcaAcesso = new JButton();
			jMarcaAcesso.setBounds(new java.awt.Rectangle(5, 5, 150, 30));
			jMarcaAcesso.setText("Marcar acesso");
			jMarcaAcesso.setEnabled(false);  // Inicialmente desabilitado
			jMarcaAcesso.setMnemonic(KeyEvent.VK_M);
            jMarcaAcesso.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Blank input does nothing and shows no message, since the button should not be
                // enabled then anyway.
                if (!jVeiculoAcess.getText().trim().equals("")) {
                    String DadosAcesso = "", TipoVeiculoAcess = "";
                    // Verificando o tipo de veículo
                    if ( jRBTipoVeiculoAcessA.isSelected() ) {
                        TipoVeiculoAcess = "A";
                    } else if ( jRBTipoVeiculoAcessM.isSelected() ) {
                        TipoVeiculoAcess = "M";
                    } else {
                        // Fallback when neither button is selected, so the type sent is always "A"
                        // or "M".
                        TipoVeiculoAcess = "A";
                    }
                    // Se o tamanho do cod_veic estiver acima de 30 caracteres, não aceita entrada
                    if ( jVeiculoAcess.getText().trim().length() > 30 ) {
                    	// The text is kept and focus returns to the field so it can be shortened;
                    	// insereAcesso never receives an id longer than 30 trimmed characters,
                    	// e.g. "  ABC1234  " counts as 7.
                    	Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,"Não é possível armazenar" +
						" identificação do veículo com mais de 30 caracteres!");
                        jVeiculoAcess.requestFocus();
                        return;
                    }
                    // Sends the trimmed id and the one-letter type; the returned string is what
                    // the operator sees as the result.
                    DadosAcesso = Estacionamento.insereAcesso(jVeiculoAcess.getText().trim(),TipoVeiculoAcess);
                    jResulAcess.setText( DadosAcesso );
                    // Clears the field and resets the type to automobile, matching the default set
                    // in getRBTipoVeiculoAcessA, ready for the next vehicle.
                    jVeiculoAcess.setText("");
                    jRBTipoVeiculoAcessA.setSelected(true);
                    jVeiculoAcess.requestFocus();
                }
            }
          });
		}
		return jMarcaAcesso;
	}

	/**
	 * This method initializes jLabelVeiculoAcess	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabelVeiculoAcess() {
		if (jLabelVeiculoAcess == null) {
			jLabelVeiculoAcess = new JLabel();
			jLabelVeiculoAcess.setBounds(new java.awt.Rectangle(160, 5, 140, 30));
			jLabelVeiculoAcess.setText("Identificação do veículo:");
		}
		return jLabelVeiculoAcess;
	}

	/**
	 * This method initializes jVeiculoAcess	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getVeiculoAcess() {
		if (jVeiculoAcess == null) {
			jVeiculoAcess = new JTextField();
			jVeiculoAcess.setColumns(30);
			jVeiculoAcess.setBounds(new java.awt.Rectangle(4, 1, 275, 30));
			jVeiculoAcess.setToolTipText("Digite aqui a identificação do veículo");
            jVeiculoAcess.addKeyListener(new java.awt.event.KeyAdapter() { 
				public void keyReleased(java.awt.event.KeyEvent e) {
					// Recomputed after every key release, so deleting the last character disables
					// the button immediately.
					jMarcaAcesso.setEnabled(!jVeiculoAcess.getText().trim().equals(""));
				}
				public void keyTyped(KeyEvent e) {
					// Enter goes through doClick, so the same enable state and action listener
					// apply as for a mouse click.
					if ( e.getKeyChar() == KeyEvent.VK_ENTER )
						jMarcaAcesso.doClick();
				}
            });
            jVeiculoAcess.addFocusListener(new FocusAdapter() { 
				@Override
				public void focusLost(FocusEvent e) {
					// Focus changes also recompute the state, which covers text changed by setText
					// rather than by typing, such as the clear after marking an access.
					jMarcaAcesso.setEnabled(!jVeiculoAcess.getText().trim().equals(""));
				}
				@Override
				public void focusGained(FocusEvent e) {
					jMarcaAcesso.setEnabled(!jVeiculoAcess.getText().trim().equals(""));
				}
            });
		}
		return jVeiculoAcess;
	}

	/**
	 * This method initializes jRBTipoVeiculoAcessA	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRBTipoVeiculoAcessA() {
		if (jRBTipoVeiculoAcessA == null) {
			jRBTipoVeiculoAcessA = new JRadioButton();
			jRBTipoVeiculoAcessA.setBounds(new Rectangle(582, 5, 91, 15));
			jRBTipoVeiculoAcessA.setText("Automóvel");
			jRBTipoVeiculoAcessA.setMnemonic(KeyEvent.VK_V);
			// Automobile is the default type both at start and after each marked access.
			jRBTipoVeiculoAcessA.setSelected(true);
			jRBTipoVeiculoAcessA.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Choosing a type sends focus back to the id field so data entry continues
					// from the keyboard.
					jVeiculoAcess.requestFocus();
				}
			});
		}
		return jRBTipoVeiculoAcessA;
	}

	/**
	 * This method initializes jRBTipoVeiculoAcessM	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRBTipoVeiculoAcessM() {
		if (jRBTipoVeiculoAcessM == null) {
			jRBTipoVeiculoAcessM = new JRadioButton();
			jRBTipoVeiculoAcessM.setBounds(new Rectangle(582, 20, 91, 15));
			jRBTipoVeiculoAcessM.setText("Moto");
			jRBTipoVeiculoAcessM.setMnemonic(KeyEvent.VK_T);
			jRBTipoVeiculoAcessM.setSelected(false);
			jRBTipoVeiculoAcessM.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					jVeiculoAcess.requestFocus();
				}
			});
		}
		return jRBTipoVeiculoAcessM;
	}

	/**
	 * This method initializes jBaixaAcesso	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBaixaAcesso() {
		if (jBaixaAcesso == null) {
			jBaixaAcesso = new JButton();
			jBaixaAcesso.setBounds(new java.awt.Rectangle(5, 40, 150, 30));
			jBaixaAcesso.setText("Baixa acesso");
			// Starts disabled because jCodAcess starts empty.
			jBaixaAcesso.setEnabled(false);
			jBaixaAcesso.setMnemonic(KeyEvent.VK_B);
            jBaixaAcesso.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (!jCodAcess.getText().trim().equals("")) {
                	// Non-numeric control numbers are rejected before parseInt runs; focus returns
                	// to the field for correction.
                	if ( ! Estacionamento.validaNumeroX(jCodAcess.getText().trim()) ) {
                		Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,"Número do controle inválido!");
                		jCodAcess.requestFocus();
                		return;
                	}
                	// Passing the value through int and back to a string drops leading zeros, e.g.
                	// "007" is sent as "7".
                	int CodAcesso = Integer.parseInt(jCodAcess.getText().trim());
                    // The two checkbox states tell baixaAcesso whether to print a receipt and
                    // whether to show the change screen.
                    jResulAcess.setText( Estacionamento.baixaAcesso(""+CodAcesso,jCBConfImpressao.isSelected(),jCBTroco.isSelected()) );
                }
            }
          });
		}
		return jBaixaAcesso;
	}

	/**
	 * This method initializes jLabelCodAcess	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabelCodAcess() {
		if (jLabelCodAcess == null) {
			jLabelCodAcess = new JLabel();
			jLabelCodAcess.setBounds(new java.awt.Rectangle(160, 40, 140, 30));
			jLabelCodAcess.setText("Número do controle:");
		}
		return jLabelCodAcess;
	}

	/**
	 * This method initializes jCodAcess	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getCodAcess() {
		if (jCodAcess == null) {
			jCodAcess = new JTextField();
			jCodAcess.setHorizontalAlignment(SwingConstants.CENTER);
			jCodAcess.setColumns(10);
			// Bounds are relative to jPanel; this field sits below the vehicle field, which is at
			// y 1.
			jCodAcess.setBounds(new java.awt.Rectangle(4, 32, 78, 30));
			jCodAcess.setToolTipText("Digite aqui o código do acesso");
            // Same enable, Enter and focus pattern as the vehicle field, but driving jBaixaAcesso.
            jCodAcess.addKeyListener(new java.awt.event.KeyAdapter() { 
				public void keyReleased(java.awt.event.KeyEvent e) {
					jBaixaAcesso.setEnabled(!jCodAcess.getText().trim().equals(""));
				}
				public void keyTyped(KeyEvent e) {
					if ( e.getKeyChar() == KeyEvent.VK_ENTER )
						jBaixaAcesso.doClick();
				}
            });
            jCodAcess.addFocusListener(new FocusAdapter() { 
				@Override
				public void focusLost(FocusEvent e) {
					jBaixaAcesso.setEnabled(!jCodAcess.getText().trim().equals(""));
				}
				@Override
				public void focusGained(FocusEvent e) {
					jBaixaAcesso.setEnabled(!jCodAcess.getText().trim().equals(""));
				}
            });
		}
		return jCodAcess;
	}

	/**
	 * This method initializes jListaAcesso	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getListaAcesso() {
		if (jListaAcesso == null) {
			jListaAcesso = new JButton();
			jListaAcesso.setBounds(new java.awt.Rectangle(431, 63, 119, 30));
			jListaAcesso.setText("Lista acessos");
			jListaAcesso.setMnemonic(KeyEvent.VK_L);
            jListaAcesso.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The listing replaces any previous result in the text area.
                jResulAcess.setText( Estacionamento.listaAcesso() );
                // Selecting the current text lets the next keystroke replace it instead of
                // appending to it.
                jVeiculoAcess.selectAll();
                jVeiculoAcess.requestFocus();
            }
          });
		}
		return jListaAcesso;
	}

	/**
	 * This method initializes jFechamento	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getFechamento() {
		if (jFechamento == null) {
			jFechamento = new JButton();
			jFechamento.setBounds(new java.awt.Rectangle(554, 63, 119, 30));
			jFechamento.setText("Fechamento");
			jFechamento.setMnemonic(KeyEvent.VK_H);
			// Closing is available only when Estacionamento.noDEMO is true; a disabled button
			// fires no action, so the listener below never runs otherwise.
			jFechamento.setEnabled( Estacionamento.noDEMO ?  true : false );
            jFechamento.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	if ( Estacionamento.ExecMenuP.Questao.showMsgConf(Estacionamento.ExecMenuP,"Não é possível repetir o fechamento" +
            			" das estadias.\n\nConfirma fechamento?", 
            			JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION ) {
            		// Any answer other than Sim cancels, because the closing cannot be repeated.
            		return;
            	}
                // Runs only after an explicit Sim; the returned report is shown in the result
                // area.
                jResulAcess.setText( Estacionamento.Fechamento() );
                jVeiculoAcess.selectAll();
                jVeiculoAcess.requestFocus();
            }
          });
		}
		return jFechamento;
	}

	/**
	 * This method initializes jLabelResulAcess	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabelResulAcess() {
		if (jLabelResulAcess == null) {
			jLabelResulAcess = new JLabel();
			jLabelResulAcess.setBounds(new java.awt.Rectangle(5, 74, 140, 19));
			jLabelResulAcess.setText("Resultado da operação:");
		}
		return jLabelResulAcess;
	}

	/**
	 * This method initializes jScrollPane
	 * Resultados da Funções executadas 	
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollResulAcess() {
		if (jScrollResulAcess == null) {
			jScrollResulAcess = new JScrollPane();
			jScrollResulAcess.setViewportView(getResulAcess());
		}
		return jScrollResulAcess;
	}

	/**
	 * This method initializes jResulAcess	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getResulAcess() {
		if (jResulAcess == null) {
			jResulAcess = new JTextArea();
			jResulAcess.setEditable(false);
			// Every result shown in this frame uses the report font shared through Estacionamento.
			jResulAcess.setFont( Estacionamento.FonteRelatorio );   
		}
		return jResulAcess;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// Placed between the labels at x 160 and the radio buttons at x 582; its height of 64
			// covers both text fields.
			jPanel.setBounds(new java.awt.Rectangle(300, 5, 282, 64));
			jPanel.add(getCodAcess(), null);
			jPanel.add(getVeiculoAcess(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jCBConfImpressao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCBConfImpressao() {
		if (jCBConfImpressao == null) {
			jCBConfImpressao = new JCheckBox();
			jCBConfImpressao.setBounds(new java.awt.Rectangle(260, 79, 165, 14));
			jCBConfImpressao.setMnemonic(KeyEvent.VK_X);
			// Printing the receipt is on by default, so a plain Enter in jCodAcess prints.
			jCBConfImpressao.setSelected(true);
			jCBConfImpressao.setText("Imprimir recibo da baixa");
		}
		return jCBConfImpressao;
	}

	/**
	 * This method initializes jCBTroco	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCBTroco() {
		if (jCBTroco == null) {
			jCBTroco = new JCheckBox();
			jCBTroco.setBounds(new java.awt.Rectangle(161, 78, 102, 15));
			jCBTroco.setMnemonic(KeyEvent.VK_O);
			// The change screen is also on by default.
			jCBTroco.setSelected(true);
			jCBTroco.setText("Tela de troco");
		}
		return jCBTroco;
	}

	/**
	 * This method initializes jPainelP	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPainelP() {
		if (jPainelP == null) {
			jPainelP = new JPanel();
			// NORTH keeps the control band at its preferred height, while CENTER stretches the
			// result scroll pane over the remaining height.
			jPainelP.setLayout(new BorderLayout());
			jPainelP.add(getJContentPane(), BorderLayout.NORTH);
			
			jPainelP.add(getScrollResulAcess(), BorderLayout.CENTER);
			
		}
		return jPainelP;
	}

}  //  @jve:decl-index=0:visual-constraint="23,9"
