/*
 * Swing internal frame that collects a filter for an audit report (start and end date, time and
 * user code, plus one of four operation categories). When "Gerar relatório" is pressed it
 * validates the fields, builds a SELECT over the LISTA_AUDITORIA database function and hands it,
 * with the raw field values, to geraRelatorio. Widgets are built lazily by getters. The
 * constructor reaches them all through getJPanelP, getJContentPane and getJPanel, so every field
 * exists before the button listener reads it. Messages go through
 * Estacionamento.ExecMenuP.Questao.showMsg.
 */
package solratia.estacionamento;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class ListaAuditoria extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Each widget field stays null until its getter first runs; every getter builds its component
	 * once and returns the same instance afterwards.
	 */
	private JPanel jContentPane = null;
	private JLabel jLabelDataIni = null;
	private JTextField jDataIni = null;
	private JLabel jLabelDataFim = null;
	private JTextField jDataFim = null;
	private JLabel jLabelHoraIni = null;
	private JTextField jHoraIni = null;
	private JLabel jLabelHoraFim = null;
	private JTextField jHoraFim = null;
	private JLabel jLabelCodIni = null;
	private JTextField jCodIni = null;
	private JLabel jLabelCodFim = null;
	private JTextField jCodFim = null;
	private JRadioButton jRBListaTodos = null;
	private JRadioButton jRBListaLoginLogout = null;
	private JRadioButton jRBListaInserirAlterar = null;
	private JRadioButton jRBListaFechamento = null;
    /**
     * Created eagerly rather than lazily because getJPanel adds the four radio buttons to it,
     * which makes the report options mutually exclusive.
     */
    private ButtonGroup  groupOpcaoLista = new ButtonGroup();
	private JButton jGeraLista = null;
	private JButton jFechar = null;
	private JPanel jPanel = null;
	private JPanel jPanelP = null;

	public ListaAuditoria() {
		super();
		// All setup happens here, so the frame is fully built as soon as the constructor returns.
		initialize();
	}

	private void initialize() {
		// Size is fixed: resizing is turned off below and every child uses absolute bounds, so
		// these 760 by 240 pixels must hold the panel and the buttons placed at y 163.
		this.setBounds(new Rectangle(10, 10, 760, 240));

		this.setMaximumSize(new Dimension(760,240));
		// Building the content pane triggers the whole getter chain, which creates every text
		// field and radio button that the generate listener later reads directly.
		this.setContentPane(getJPanelP());
		this.setClosable(true);
		this.setMaximizable(false);
		this.setResizable(false);
		this.setTitle("Relatório de auditoria");
		// The set from getFocusTraversalKeys is unmodifiable, so it is copied before Enter is
		// added; afterwards Enter moves focus to the next component the same way Tab does.
		Set newForwardKeys = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        newForwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,newForwardKeys);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, positions come only from each component's setBounds; switching
			// to a layout manager would discard those coordinates.
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getGeraLista(), null);
			jContentPane.add(getJFechar(), null);
		}
		return jContentPane;
	}

	private JLabel getLabelDataIni() {
		if (jLabelDataIni == null) {
			jLabelDataIni = new JLabel();
			jLabelDataIni.setText("Data inicial:");
			jLabelDataIni.setBounds(new Rectangle(11, 27, 65, 30));
		}
		return jLabelDataIni;
	}

	private JTextField getDataIni() {
		if (jDataIni == null) {
			jDataIni = new JTextField();
			jDataIni.setColumns(10);
			jDataIni.setHorizontalAlignment(JTextField.CENTER);
			jDataIni.setBounds(new Rectangle(79, 27, 114, 30));
			jDataIni.setToolTipText("Digite aqui a data inicial para gerar o relatório - Formato: DD/MM/AAAA");
			// Defaults to today's date as returned by Estacionamento.DataHoje, which the listener
			// expects as DD/MM/AAAA.
			jDataIni.setText(Estacionamento.DataHoje());
		}
		return jDataIni;
	}

	private JLabel getLabelDataFim() {
		if (jLabelDataFim == null) {
			jLabelDataFim = new JLabel();
			jLabelDataFim.setText("Data final:");
			jLabelDataFim.setBounds(new Rectangle(12, 62, 65, 30));
		}
		return jLabelDataFim;
	}

	private JTextField getDataFim() {
		if (jDataFim == null) {
			jDataFim = new JTextField();
			jDataFim.setColumns(10);
			jDataFim.setHorizontalAlignment(JTextField.CENTER);
			jDataFim.setBounds(new Rectangle(79, 62, 114, 30));
			jDataFim.setToolTipText("Digite aqui a data final para gerar o relatório - Formato: DD/MM/AAAA");
			jDataFim.setText(Estacionamento.DataHoje());
		}
		return jDataFim;
	}

	private JLabel getLabelHoraIni() {
		if (jLabelHoraIni == null) {
			jLabelHoraIni = new JLabel();
			jLabelHoraIni.setText("Hora inicial:");
			jLabelHoraIni.setBounds(new Rectangle(239, 27, 66, 30));
		}
		return jLabelHoraIni;
	}

	private JTextField getHoraIni() {
		if (jHoraIni == null) {
			jHoraIni = new JTextField();
			jHoraIni.setColumns(10);
			jHoraIni.setToolTipText("Digite aqui a hora inicial para gerar o relatório - Formato: HH:MM:SS");
			jHoraIni.setHorizontalAlignment(JTextField.CENTER);
			jHoraIni.setBounds(new Rectangle(307, 27, 114, 30));
			// Together with the "23:59:59" default of the end time, this covers a whole day.
			jHoraIni.setText("00:00:00");
		}
		return jHoraIni;
	}

	private JLabel getLabelHoraFim() {
		if (jLabelHoraFim == null) {
			jLabelHoraFim = new JLabel();
			jLabelHoraFim.setText("Hora final:");
			jLabelHoraFim.setBounds(new Rectangle(238, 62, 66, 30));
		}
		return jLabelHoraFim;
	}

	private JTextField getHoraFim() {
		if (jHoraFim == null) {
			jHoraFim = new JTextField();
			jHoraFim.setColumns(10);
			jHoraFim.setToolTipText("Digite aqui a hora final para gerar o relatório - Formato: HH:MM:SS");
			jHoraFim.setHorizontalAlignment(JTextField.CENTER);
			jHoraFim.setBounds(new Rectangle(307, 62, 114, 30));
			jHoraFim.setText("23:59:59");
		}
		return jHoraFim;
	}

	private JLabel getLabelCodIni() {
		if (jLabelCodIni == null) {
			jLabelCodIni = new JLabel();
			jLabelCodIni.setText("Código inicial:");
			jLabelCodIni.setBounds(new Rectangle(463, 27, 78, 30));
		}
		return jLabelCodIni;
	}

	private JTextField getCodIni() {
		if (jCodIni == null) {
			jCodIni = new JTextField();
			jCodIni.setHorizontalAlignment(JTextField.CENTER);
			jCodIni.setColumns(10);
			jCodIni.setToolTipText("Digite aqui o código inicial do usuários para gerar o relatório - Valor mínimo 0 e máximo 999");
			jCodIni.setBounds(new Rectangle(543, 27, 114, 30));
			// The defaults 0 and 999 span the full range named in the tooltips, so an untouched
			// form includes every user code.
			jCodIni.setText("0");
		}
		return jCodIni;
	}

	private JLabel getLabelCodFim() {
		if (jLabelCodFim == null) {
			jLabelCodFim = new JLabel();
			jLabelCodFim.setText("Código final:");
			jLabelCodFim.setBounds(new Rectangle(462, 62, 78, 30));
		}
		return jLabelCodFim;
	}

	private JTextField getCodFim() {
		if (jCodFim == null) {
			jCodFim = new JTextField();
			jCodFim.setHorizontalAlignment(JTextField.CENTER);
			jCodFim.setColumns(10);
			jCodFim.setToolTipText("Digite aqui o código final do usuários para gerar o relatório - Valor mínimo 0 e máximo 999");
			jCodFim.setBounds(new Rectangle(543, 62, 114, 30));
			jCodFim.setText("999");
		}
		return jCodFim;
	}

	private JRadioButton getRBListaTodos() {
		if (jRBListaTodos == null) {
			jRBListaTodos = new JRadioButton();
			jRBListaTodos.setText("Lista todas as ocorrências");
			jRBListaTodos.setMnemonic(KeyEvent.VK_C);
			jRBListaTodos.setToolTipText("Lista todas as ocorrências");
			jRBListaTodos.setBounds(new Rectangle(7, 100, 178, 20));
			// Preselected, so one option is always checked; the listener's final else branch is
			// reached only when "Lista fechamentos" is chosen.
			jRBListaTodos.setSelected(true);
		}
		return jRBListaTodos;
	}

	private JRadioButton getRBListaLoginLogout() {
		if (jRBListaLoginLogout == null) {
			jRBListaLoginLogout = new JRadioButton();
			jRBListaLoginLogout.setText("Lista login/logout no sistema");
			jRBListaLoginLogout.setMnemonic(KeyEvent.VK_T);
			jRBListaLoginLogout.setBounds(new Rectangle(197, 100, 193, 20));
			jRBListaLoginLogout.setToolTipText("Lista apenas os login/logout no sistema");
		}
		return jRBListaLoginLogout;
	}

	private JRadioButton getRBListaInserirAlterar() {
		if (jRBListaInserirAlterar == null) {
			jRBListaInserirAlterar = new JRadioButton();
			jRBListaInserirAlterar.setText("Lista inclusão/alteração");
			jRBListaInserirAlterar.setMnemonic(KeyEvent.VK_N);
			jRBListaInserirAlterar.setBounds(new Rectangle(402, 100, 165, 20));
			jRBListaInserirAlterar.setToolTipText("Lista apenas as inclusões e alterações");
		}
		return jRBListaInserirAlterar;
	}
	private JRadioButton getRBListaFechamento() {
		if (jRBListaFechamento == null) {
			jRBListaFechamento = new JRadioButton();
			jRBListaFechamento.setText("Lista fechamentos");
			jRBListaFechamento.setMnemonic(KeyEvent.VK_H);
			jRBListaFechamento.setBounds(new Rectangle(579, 100, 133, 20));
			jRBListaFechamento.setToolTipText("Lista apenas os fechamentos de acessos");
		}
		return jRBListaFechamento;
	}
	private JButton getGeraLista() {
		if (jGeraLista == null) {
			jGeraLista = new JButton();
			jGeraLista.setBounds(new Rectangle(12, 163, 250, 30));
			jGeraLista.setText("Gerar relatório");
			jGeraLista.setMnemonic(KeyEvent.VK_G);

			// Validates in a fixed order (start code, end code, start date, end date). On the
			// first failure it shows a message, moves focus to that field and returns, so no query
			// is built.
			jGeraLista.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent ev) {
					boolean DadosOk = true;
					// Only the codes go through Estacionamento.validaNumeroX. They are later
					// appended to the SQL without quotes, so this check is the only guard on their
					// content.
					if (!Estacionamento.validaNumeroX(jCodIni.getText().trim())) {
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código inicial invalido!");
						jCodIni.requestFocus();
						DadosOk = false;
						return;
					}
					if (!Estacionamento.validaNumeroX(jCodFim.getText().trim())) {
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código final invalido!");
						jCodFim.requestFocus();
						DadosOk = false;
						return;
					}

					// Titulo do relatorio, tirado da opcao selecionada
					String NOME_RELATORIO = "";

					// Each date is kept twice: the plain copy goes to the report for display, and
					// the _SQL copy is rewritten below into an SQL literal.
					String DATA_INI = jDataIni.getText().trim();
					String DATA_INI_SQL = jDataIni.getText().trim();
					String DATA_FIM = jDataFim.getText().trim();
					String DATA_FIM_SQL = jDataFim.getText().trim();
					String HORA_INI = jHoraIni.getText().trim();
					String HORA_FIM = jHoraFim.getText().trim();
					String COD_INI	  = jCodIni.getText().trim();
					String COD_FIM	  = jCodFim.getText().trim();
					// Doubling each single quote keeps the time text inside the quoted SQL literal
					// it is appended to; the time format itself is not checked.
					String HORA_INI_SQL = HORA_INI.replace("'", "''");
					String HORA_FIM_SQL = HORA_FIM.replace("'", "''");

					// An empty start date is sent as the unquoted SQL keyword null and shown as
					// "-" on the report.
					if (DATA_INI_SQL.equals("")) {
						DATA_INI = "-";
						DATA_INI_SQL = "null";
					} else {
						// Only the length is checked, so any ten-character text is sliced by
						// position whether or not it contains a valid date.
						if (DATA_INI_SQL.length() != 10) {
							Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Data inicial invalida!\nO formato correto é: DD/MM/AAAA");
							jDataIni.requestFocus();
							DadosOk = false;
							return;
	
						} else {						
							// DD/MM/AAAA -> 'AAAA-MM-DD'
							DATA_INI_SQL = new StringBuffer(DATA_INI_SQL.substring(6,10)).append("-").
									                        append(DATA_INI_SQL.substring(3,5)).append("-").
									                        append(DATA_INI_SQL.substring(0,2)).toString();
							// Characters 6 to 9 (year), 3 to 4 (month) and 0 to 1 (day) have been
							// rearranged into AAAA-MM-DD; here the result is quoted for SQL, with
							// any single quote doubled.
							DATA_INI_SQL = new StringBuffer("'").append(DATA_INI_SQL.replace("'", "''")).append("'").toString();
							
						}
					}
					// The end date follows the same rules as the start date: empty gives null and
					// "-", and any other text must be exactly ten characters.
					if (DATA_FIM_SQL.equals("")) {
						DATA_FIM = "-";
						DATA_FIM_SQL = "null";
	
					} else {
						if (DATA_FIM_SQL.length() != 10) {
							Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Data final invalida!\n o Formato correto é: DD/MM/AAAA");
							jDataFim.requestFocus();
							DadosOk = false;
							return;
						} else {
							DATA_FIM_SQL = new StringBuffer(DATA_FIM_SQL.substring(6,10)).append("-").
							                                append(DATA_FIM_SQL.substring(3,5)).append("-").
							                                append(DATA_FIM_SQL.substring(0,2)).toString();
							DATA_FIM_SQL = new StringBuffer("'").append(DATA_FIM_SQL.replace("'", "''")).append("'").toString();
						}
					}
					if (DadosOk) {
						// Tipo is always "View" and is passed unchanged to geraRelatorio, together
						// with the report template name chosen below.
						String Sql, Tipo="View";
						String NomeRelatorio = "";
						if (jRBListaTodos.isSelected()) {
							// Every option builds the same call, LISTA_AUDITORIA(dateIni, dateFim,
							// 'horaIni', 'horaFim', codIni, codFim); with the defaults this is
							// LISTA_AUDITORIA('AAAA-MM-DD', 'AAAA-MM-DD', '00:00:00', '23:59:59',
							// 0, 999). Only this option adds no WHERE clause.
							Sql = new StringBuffer("SELECT LA.* FROM LISTA_AUDITORIA(").
							                       append(DATA_INI_SQL).
							                       append(", ").
							                       append(DATA_FIM_SQL).
							                       append(", '").
							                       append(HORA_INI_SQL).
							                       append("', '").
							                       append(HORA_FIM_SQL).
							                       append("', ").
							                       append(COD_INI).
							                       append(", ").
							                       append(COD_FIM).
							                       append(") LA").toString();
							
							NOME_RELATORIO = jRBListaTodos.getText().trim();
							NomeRelatorio = "ListaTodosAuditoria";
						} else if (jRBListaLoginLogout.isSelected()) {
							// Keeps only rows whose OPERA_AUDIT is LOGIN or LOGOUT.
							Sql = new StringBuffer("SELECT LB.* FROM LISTA_AUDITORIA(").
							                       append(DATA_INI_SQL).
							                       append(", ").
							                       append(DATA_FIM_SQL).
							                       append(", '").
							                       append(HORA_INI_SQL).
							                       append("', '").
							                       append(HORA_FIM_SQL).
							                       append("', ").
							                       append(COD_INI).
							                       append(", ").
							                       append(COD_FIM).
							                       append(") LB ").
							                       append("WHERE ( (LB.OPERA_AUDIT = 'LOGIN') OR ( LB.OPERA_AUDIT = 'LOGOUT'));").toString();

							NOME_RELATORIO = jRBListaLoginLogout.getText().trim();
							NomeRelatorio = "ListaAuditoria";
						} else if (jRBListaInserirAlterar.isSelected()) {
							// Despite the label, three operations match here: INSERIR, ALTERAR and
							// APAGAR.
							Sql = new StringBuffer("SELECT LA.* FROM LISTA_AUDITORIA(").
							                       append(DATA_INI_SQL).
							                       append(", ").
							                       append(DATA_FIM_SQL).
							                       append(", '").
							                       append(HORA_INI_SQL).
							                       append("', '").
							                       append(HORA_FIM_SQL).
							                       append("', ").
							                       append(COD_INI).
							                       append(", ").
							                       append(COD_FIM).
							                       append(") LA ").
							                       append("WHERE ( (LA.OPERA_AUDIT = 'INSERIR') OR ( LA.OPERA_AUDIT = 'ALTERAR') OR ( LA.OPERA_AUDIT = 'APAGAR'));").toString();
							
							NOME_RELATORIO = jRBListaInserirAlterar.getText().trim();
							NomeRelatorio = "ListaAuditoria";
						} else {
							// Keeps only rows whose OPERA_AUDIT is FECHAR.
							Sql = new StringBuffer("SELECT LF.* FROM LISTA_AUDITORIA(").
							                       append(DATA_INI_SQL).
							                       append(", ").
							                       append(DATA_FIM_SQL).
							                       append(", '").
							                       append(HORA_INI_SQL).
							                       append("', '").
							                       append(HORA_FIM_SQL).
							                       append("', ").
							                       append(COD_INI).
							                       append(", ").
							                       append(COD_FIM).
							                       append(") LF ").
							                       append("WHERE LF.OPERA_AUDIT = 'FECHAR'").toString();
							
							NOME_RELATORIO =  jRBListaFechamento.getText().trim();
							NomeRelatorio = "ListaAuditoria";
						}
						
						try {
								geraRelatorio Rel = new geraRelatorio();
								// Passes the main window bounds, the SQL, the title taken from the
								// selected radio button's text, and the untouched field values
								// (dates as typed, or "-" when empty) for the report header.
								String MensagemRet = Rel.gerarRelatorio(Estacionamento.ExecMenuP.getBounds(), Sql, NOME_RELATORIO, 
										                                            COD_INI, COD_FIM, DATA_INI, DATA_FIM, HORA_INI, HORA_FIM, 
										                                            Tipo, NomeRelatorio);
								// An empty return means there is nothing to tell the user; any
								// other text is shown as a message.
								if (!MensagemRet.equals(""))
									Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, MensagemRet);
	
							
						} catch (Exception ex) {
							// Any exception from building or showing the report is caught here and
							// shown with its toString, so the frame stays open.
							Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao gerar relatório!\n\n" + ex.toString());
						}
					}
				}
			});
		}
		return jGeraLista;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		// The getters must run before the groupOpcaoLista.add calls below, because those calls
		// read the radio button fields directly and would add null otherwise.
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(12, 13, 724, 135));
			// The titled border draws the "Selecione" caption in bold 12-point Dialog around all
			// filter fields and options.
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Selecione", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.add(getLabelDataIni(), null);
			jPanel.add(getDataIni(), null);
			jPanel.add(getLabelHoraIni(), null);
			jPanel.add(getHoraIni(), null);
			jPanel.add(getLabelCodIni(), null);
			jPanel.add(getCodIni(), null);
			jPanel.add(getLabelDataFim(), null);
			jPanel.add(getDataFim(), null);
			jPanel.add(getLabelHoraFim(), null);
			jPanel.add(getHoraFim(), null);
			jPanel.add(getLabelCodFim(), null);
			jPanel.add(getCodFim(), null);
			jPanel.add(getRBListaTodos(), null);
			jPanel.add(getRBListaLoginLogout(), null);
			jPanel.add(getRBListaInserirAlterar(), null);
			jPanel.add(getRBListaFechamento(), null);
            groupOpcaoLista.add(jRBListaTodos);               // todas as ocorrencias
            groupOpcaoLista.add(jRBListaLoginLogout);     // login/logout
            groupOpcaoLista.add(jRBListaInserirAlterar);     // inclusao/alteracao
            groupOpcaoLista.add(jRBListaFechamento);          // fechamentos
		}
		return jPanel;
	}

	/**
	 * This method initializes jFechar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJFechar() {
		if (jFechar == null) {
			jFechar = new JButton();
			jFechar.setBounds(new Rectangle(486, 163, 250, 30));
			jFechar.setMnemonic(KeyEvent.VK_E);
			jFechar.setText("Fechar");
			jFechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Closes the frame without keeping any of the entered filter values.
					dispose();
				}
			});
		}
		return jFechar;
	}

	/**
	 * This method initializes jPanelP	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelP() {
		if (jPanelP == null) {
			jPanelP = new JPanel();
			jPanelP.setLayout(new BorderLayout());
			// Wraps the null-layout content pane in a BorderLayout panel so it fills the whole
			// frame area.
			jPanelP.add(getJContentPane(), BorderLayout.CENTER);
		}
		return jPanelP;
	}

}
