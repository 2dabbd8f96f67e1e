/*
 * Builds a Swing internal window for database upkeep of the parking system. Each small form checks
 * its inputs through the Estacionamento helpers and then writes a ready-made SQL statement into a
 * shared text area. The Executa SQL button runs whatever text that area holds. A statement that
 * starts with SELECT fills a result table, using the first returned row as headers. Any other
 * statement runs through executaSql and shows a one-cell success table. Widgets are built lazily:
 * each getter creates its component once, caches it in a field and returns the cached one on later
 * calls.
 */
package solratia.estacionamento;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultCaret;

/**
 * Holds one field per widget. Each field starts null and is filled by its getter on first use.
 * After that the component is shared, so repeated getter calls during layout never create
 * duplicates.
 */
public class ControleSistema extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabelCodTabP = null;
	private JTextField jCodTabP = null;
	private JLabel jLabelCodAcess = null;
	private JTextField jCodAcess = null;
	private JLabel jLabelCodTabPAlt = null;
	private JTextField jCodTabPAlt = null;
	private JLabel jLabelValorTabPAlt = null;
	private JTextField jValorTabPAlt = null;
	private JLabel jLabelSQL = null;
	private JButton jExecSQL = null;
	private JTextArea jSQL = null;
	private JScrollPane jScrollSQL = null;
	private JPanel jPanelTabela = null;
	/**
	 * This is the only widget field that is replaced after construction. ExibeTabela sets it back
	 * to null so that getCriaTabela builds a fresh table for each SELECT result.
	 */
	private TabelaModelo jTabelaDados = null;
	private JButton jGeraSQLListaTABP = null;
	private JButton jGeraSQLExcluiAcesso = null;
	private JButton jGeraSQLAlteraTABP = null;
	private JButton jGeraSQLListaUsuarios = null;
	private JButton jGeraSQLListaEntSai = null;
	private JButton jGeraSQLListaPrecos = null;
	private JLabel jLabelCodTabPExc = null;
	private JTextField jCodTabPExc = null;
	private JButton jGeraSQLExcTabP = null;
	private JLabel jLabelCodTabPCriaTabP = null;
	private JTextField jCodTabPCriaTabP = null;
	private JLabel jLabelInicioMinCriaTabP = null;
	private JTextField jIniMinCriaTabP = null;
	private JLabel jLabelFinalMinCriaTabP = null;
	private JTextField jFinalMinCriaTabP = null;
	private JLabel jLabelValorMinCriaTabP = null;
	private JTextField jValorMinCriaTabP = null;
	private JLabel jLabelFracaoMinCriaTabP = null;
	private JTextField jFracaoMinCriaTabP = null;
	private JLabel jLabelMinGratisCriaTabP = null;
	private JTextField jMinGratisCriaTabP = null;
	private JButton jCriaNovaTabP = null;
	private JLabel jLabelCodTabPAlteraValor = null;
	private JTextField jCodTabPAlteraValor = null;
	private JLabel jLabelMinAlteraValor = null;
	private JTextField jMinAlteraValor = null;
	private JLabel jLabelValorMinAlteraValor = null;
	private JTextField jValorMinAlteraValor = null;
	private JButton jAlteraValor = null;
	private JPanel jPanelExcCodAcesso = null;
	private JPanel jPanelAlteraValor = null;
	private JPanel jPanelCriarTabP = null;
	private JPanel jPanelAlteraTabP = null;
	private JPanel jPanelListaTabP = null;
	private JPanel jPanelExcTabP = null;
	private JPanel jPanelPrincipal = null;
	/**
	 * Building the whole widget tree happens here, in initialize. Every panel, field and listener
	 * exists before the frame is shown.
	 */
	public ControleSistema() {
		super();
		initialize();
	}
	private void initialize() {
		// The frame is placed near the desktop origin with a fixed 785 by 425 size. It cannot be
		// resized, because every child below uses absolute pixel bounds sized to this window.
		this.setBounds(1,	1,	785,	425);
		// Asking for the main panel builds everything through the chained getters. The forms come
		// first through getJContentPane, then the SQL area and the result table through
		// getPanelTabela.
		this.setContentPane(getJPanelPrincipal());
		this.setClosable(true);
		this.setMaximizable(true);
		this.setResizable(false);
		this.setTitle("Controle do sistema");
	}
	/**
	 * Stacks the form block above the result area in a BorderLayout. The preferred size matches
	 * the frame bounds set in initialize.
	 */
	private JPanel getJPanelPrincipal() {
		if (jPanelPrincipal == null)	{
			jPanelPrincipal = new JPanel();			
			jPanelPrincipal.setLayout(new BorderLayout());			
			jPanelPrincipal.setPreferredSize(new Dimension(785, 425));
			// NORTH keeps the form block at its preferred height of 268 pixels. The layout
			// stretches it to the full window width.
			jPanelPrincipal.add(getJContentPane(), BorderLayout.NORTH);
			// CENTER takes all the height left under the 268-pixel form block, so the SQL text and
			// the result table share that leftover space.
			jPanelPrincipal.add(getPanelTabela(), BorderLayout.CENTER);
		}
		return jPanelPrincipal;
	}
	/**
	 * The SQL text sits at the top and the result table fills the rest. ExibeTabela later swaps
	 * the table in and out of this panel's CENTER slot.
	 */
	private JPanel getPanelTabela() {
		if (jPanelTabela == null)	{
			jPanelTabela = new JPanel();
			jPanelTabela.setLayout(new BorderLayout());
			// BorderLayout CENTER ignores a preferred size, so this 200 by 200 hint does not limit
			// the panel. Its real size comes from the space the main panel leaves for it.
			jPanelTabela.setPreferredSize(new Dimension(200, 200));
			// The scroll pane asks for 100 pixels of height, so the SQL text gets a fixed strip.
			// The result table receives whatever space is left below it.
			jPanelTabela.add(getScrollSQL(), BorderLayout.NORTH);
			// At start the table is built with null data and null headers. This is only a
			// placeholder until the first SELECT result replaces it.
			jPanelTabela.add(getCriaTabela(null, null), BorderLayout.CENTER);
		}
		return jPanelTabela;
	}
	private JPanel getJContentPane() {
		// The labels are created here, before any panel is built, because getJPanelAlteraValor,
		// getJPanelCriarTabP and getJPanelExcTabP add these label fields directly instead of
		// through a getter. Building one of those panels before this block would pass a null label
		// to add.
		if (jContentPane == null)	{			
			// Each label's bounds are relative to the titled panel that later holds it, not to the
			// content pane, because those panels also use a null layout.
			jLabelValorMinAlteraValor = new JLabel();			
			jLabelValorMinAlteraValor.setText("Novo valor:");			
			jLabelValorMinAlteraValor.setBounds(new Rectangle(11,	45,	100,	21));
			jLabelMinAlteraValor = new JLabel();			
			jLabelMinAlteraValor.setText("Qual a fração (minuto):");			
			jLabelMinAlteraValor.setBounds(new Rectangle(189,	19,	132,	21));
			jLabelCodTabPAlteraValor = new JLabel();			
			jLabelCodTabPAlteraValor.setText("Código da tabela:");			
			jLabelCodTabPAlteraValor.setBounds(new Rectangle(11,	19,	100,	21));
			jLabelMinGratisCriaTabP = new JLabel();			
			jLabelMinGratisCriaTabP.setText("Minutos grátis:");			
			jLabelMinGratisCriaTabP.setBounds(new Rectangle(235,	64,	123,	21));
			jLabelFracaoMinCriaTabP = new JLabel();			
			jLabelFracaoMinCriaTabP.setText("Fração ou intervalo (Min.):");			
			jLabelFracaoMinCriaTabP.setBounds(new Rectangle(11,	64,	149,	21));
			jLabelValorMinCriaTabP = new JLabel();			
			jLabelValorMinCriaTabP.setText("Valor por minuto:");			
			jLabelValorMinCriaTabP.setBounds(new Rectangle(11,	91,	149,	21));
			jLabelFinalMinCriaTabP = new JLabel();			
			jLabelFinalMinCriaTabP.setText("Final da tabela (Min.):");			
			jLabelFinalMinCriaTabP.setBounds(new Rectangle(235,	41,	123,	21));
			jLabelInicioMinCriaTabP = new JLabel();			
			jLabelInicioMinCriaTabP.setText("Inicio da tabela (Minutos):");			
			jLabelInicioMinCriaTabP.setBounds(new Rectangle(11,	41,	149,	21));
			jLabelCodTabPCriaTabP = new JLabel();			
			jLabelCodTabPCriaTabP.setText("Código para nova tabela:");			
			jLabelCodTabPCriaTabP.setBounds(new Rectangle(11,	18,	149,	21));
			jLabelCodTabPExc = new JLabel();			
			jLabelCodTabPExc.setText("Código da tabela: ");			
			jLabelCodTabPExc.setBounds(new Rectangle(11,	18,	100,	20));			
			jContentPane = new JPanel();			
			// With a null layout, each child appears only where its own setBounds puts it. A new
			// component must be given bounds here, or it has zero size and stays invisible.
			jContentPane.setLayout(null);			
			jContentPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));			
			// Only the height of 268 matters. The width of 100 is overridden when the main panel's
			// BorderLayout stretches this block to the window width.
			jContentPane.setSize(new Dimension(100, 268));			
			jContentPane.setPreferredSize(new Dimension(100, 268));			
			// The label, the execute button and the three list buttons sit in the bottom strip, at
			// y 215 to 245. The six titled forms fill the area above them.
			jContentPane.add(getLabelSQL(), null);			
			jContentPane.add(getExecSQL(), null);			
			jContentPane.add(getGeraSQLListaUsuarios(), null);			
			jContentPane.add(getGeraSQLListaEntSai(), null);			
			jContentPane.add(getGeraSQLListaPrecos(), null);			
			// The left column at x 5 stacks four forms from top to bottom: delete access, change
			// table, delete table, list table. The right column at x 334 holds the single-fraction
			// change form and the create-table form.
			jContentPane.add(getJPanelExcCodAcesso(), null);			
			jContentPane.add(getJPanelAlteraValor(), null);			
			jContentPane.add(getJPanelAlteraTabP(), null);			
			jContentPane.add(getJPanelListaTabP(), null);			
			jContentPane.add(getJPanelExcTabP(), null);			
			jContentPane.add(getJPanelCriarTabP(), null);
		}
		return jContentPane;
	}
	/**
	 * This label belongs to the list-one-table form.
	 */
	private JLabel getLabelCodTabP() {
		if (jLabelCodTabP == null)	{			
			jLabelCodTabP = new JLabel();			
			jLabelCodTabP.setText("Código da tabela:");			
			jLabelCodTabP.setBounds(new Rectangle(11,	19,	100,	21));
		}
		return jLabelCodTabP;
	}
	private JTextField getCodTabP() {
		if (jCodTabP == null)	{			
			jCodTabP = new JTextField();			
			// Every input field carries this same hint. Each Gera SQL listener checks its own
			// fields and refuses to build a statement until they pass.
			jCodTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodTabP.setHorizontalAlignment(JTextField.CENTER);			
			jCodTabP.setBounds(new Rectangle(119,	19,	65,	21));
		}
		return jCodTabP;
	}
	private JLabel getLabelCodAcess() {
		if (jLabelCodAcess == null)	{			
			jLabelCodAcess = new JLabel();			
			jLabelCodAcess.setText("Nº do controle:");			
			jLabelCodAcess.setBounds(new Rectangle(12,	17,	100,	21));
		}
		return jLabelCodAcess;
	}
	private JTextField getCodAcess() {
		if (jCodAcess == null)	{			
			jCodAcess = new JTextField();			
			jCodAcess.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodAcess.setHorizontalAlignment(JTextField.CENTER);			
			jCodAcess.setBounds(new Rectangle(120,	17,	65,	21));
		}
		return jCodAcess;
	}
	private JLabel getLabelCodTabPAlt() {
		if (jLabelCodTabPAlt == null)	{			
			jLabelCodTabPAlt = new JLabel();			
			jLabelCodTabPAlt.setText("Código da tabela:");			
			jLabelCodTabPAlt.setBounds(new Rectangle(12,	18,	100,	21));
		}
		return jLabelCodTabPAlt;
	}
	private JTextField getCodTabPAlt() {
		if (jCodTabPAlt == null)	{			
			jCodTabPAlt = new JTextField();			
			jCodTabPAlt.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodTabPAlt.setHorizontalAlignment(JTextField.CENTER);			
			jCodTabPAlt.setBounds(new Rectangle(120,	18,	65,	21));
		}
		return jCodTabPAlt;
	}
	private JLabel getLabelValorTabPAlt() {
		if (jLabelValorTabPAlt == null)	{			
			jLabelValorTabPAlt = new JLabel();			
			jLabelValorTabPAlt.setText("Valor por minuto:");			
			jLabelValorTabPAlt.setBounds(new Rectangle(12,	40,	100,	21));
		}
		return jLabelValorTabPAlt;
	}
	private JTextField getValorTabPAlt() {
		if (jValorTabPAlt == null)	{			
			jValorTabPAlt = new JTextField();			
			jValorTabPAlt.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jValorTabPAlt.setHorizontalAlignment(JTextField.CENTER);			
			jValorTabPAlt.setBounds(new Rectangle(120,	40,	93,	21));
		}
		return jValorTabPAlt;
	}
	private JLabel getLabelSQL() {
		if (jLabelSQL == null)	{			
			jLabelSQL = new JLabel();			
			jLabelSQL.setBounds(new Rectangle(5,	245,	214,	20));			
			jLabelSQL.setText("Query SQL / Resultado da operação:");
		}
		return jLabelSQL;
	}
	/**
	 * Runs the statement currently in the SQL area, takes one of two paths by its leading keyword,
	 * and reports the result either as a table or as a message box.
	 */
	private JButton getExecSQL() {
		if (jExecSQL == null)	{			
			jExecSQL = new JButton();			
			jExecSQL.setBounds(new Rectangle(276,	239,	493,	25));			
			jExecSQL.setText("Executa SQL");			
			// The bold italic 16-point font and the 493-pixel width make this the most prominent
			// control in the bottom strip.
			jExecSQL.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 16));			
			// Alt+Q triggers the button from the keyboard.
			jExecSQL.setMnemonic(KeyEvent.VK_Q);			
			// Estacionamento.noDEMO is read once, when the button is first built. Changing that
			// flag later does not enable or disable the button.
			jExecSQL.setEnabled(Estacionamento.noDEMO);			
			jExecSQL.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					// Blank text stops here with a message, so neither the substring test nor the
					// database call ever sees an empty string.
					if (getSQL().getText().trim().equals(""))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"A query SQL não pode ser vazia!");
						return;
					}
					// The statement is trimmed once here. The comment lines that the generators
					// put inside the text stay in it and are sent to the database unchanged.
					String Sql = getSQL().getText().trim();
					Object[] Cabecalho = {"Resultado"};
					Object[][] Dados = null;
					Object[][] BaseDados = null;
					try {
						// The keyword test ignores case, so "select" also takes the SELECT path. A
						// statement shorter than six characters makes substring throw, and the
						// catch below reports that as a failure. Statements starting with any
						// other word, such as UPDATE or DELETE, fall through to executaSql.
						if (Sql.trim().substring(0, 6).toUpperCase().equals("SELECT"))	{
							BaseDados = Estacionamento.executaSelectSql(Sql);
							// Row 0 is the header, so a length of 1 means the query matched
							// nothing. For example, a result of length 3 is one header row and two
							// data rows.
							if (BaseDados.length <= 1)	{
								Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Não encontrou dados para exibir!");
								return;
							}
							// First row holds the column headers
							Cabecalho = BaseDados[0];
							// For BaseDados of length 4, this makes Dados length 3. The arraycopy
							// then places BaseDados rows 1 to 3 into Dados rows 0 to 2, and those
							// row references replace the inner arrays allocated here.
							Dados = new Object[BaseDados.length - 1][Cabecalho.length];
							System.arraycopy(BaseDados,	1,	Dados,	0,	BaseDados.length - 1);
							ExibeTabela(Dados,	Cabecalho);
							return;
						}
						// Non-SELECT statements count as successful when executaSql returns true.
						// In that case the table shows the single header "Resultado" with one
						// message row.
						if (Estacionamento.executaSql(Sql))	{
							Dados = new Object[][] {{"Sucesso ao executar query SQL!"}};
							ExibeTabela(Dados,	Cabecalho);
							return;
						}
						// A false return from executaSql gets a generic failure message. No detail
						// is shown in this case, unlike an exception.
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Falha ao executar query SQL!");
						return;
					} catch (Exception ex)	{
						// The failing SQL and the stack trace go to standard output for diagnosis.
						// The dialog shows only the exception message.
						System.out.println(Sql);
						ex.printStackTrace();
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Falha ao executar query SQL!\n" + ex.getMessage());
						return;
					}
				}
			});
		}
		return jExecSQL;	}
	/**
	 * Replaces the result table with a new one built from the given rows and headers. It is used
	 * both for SELECT results and for the one-line success message.
	 */
	private void ExibeTabela(Object[][] Dados,	Object[] Cabecalho)	{
		// The field must be cleared before getCriaTabela below, or it would return the old table
		// and ignore the new arguments. Hiding the old table asks the panel for a new layout, and
		// removing it keeps its grid and data from piling up behind the new one.
		if (jTabelaDados != null)	{
			jTabelaDados.setVisible(false);
			jPanelTabela.remove(jTabelaDados);
			jTabelaDados = null;
		}
		// getPanelTabela returns the already-built panel here. Adding to CENTER puts the new table
		// in the slot the old table just left.
		getPanelTabela().add(getCriaTabela(Dados,	Cabecalho),	BorderLayout.CENTER);
		jPanelTabela.setVisible(true);
		jPanelTabela.repaint();
		// jTabelaDados is not null at this point, because getCriaTabela has just assigned it.
		jTabelaDados.setVisible(true);
		jTabelaDados.repaint();
	}
	/**
	 * Wraps the read-only SQL area so that long generated statements can be scrolled within the
	 * fixed 100-pixel strip.
	 */
	private JScrollPane getScrollSQL() {
		if (jScrollSQL == null)	{			
			jScrollSQL = new JScrollPane();			
			jScrollSQL.setPreferredSize(new Dimension(100, 100));			
			jScrollSQL.setViewportView(getSQL());
		}
		return jScrollSQL;
	}
	/**
	 * The area is not editable, so its text can change only through setText in the Gera SQL and
	 * list listeners. Executa SQL therefore runs the statement most recently generated.
	 */
	private JTextArea getSQL() {
		if (jSQL == null)	{			
			jSQL = new JTextArea();			
			jSQL.setEditable(false);			
			// The area keeps its natural height, so the scroll pane scrolls; the caret does not
			// follow new text, so the view is not pulled down to the SQL's last line.
			((DefaultCaret) jSQL.getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		}
		return jSQL;
	}
	/**
	 * Returns the cached table whenever one exists, and ignores the arguments in that case.
	 * Callers that need new data must set jTabelaDados to null first, as ExibeTabela does.
	 */
	private TabelaModelo getCriaTabela(Object[][] Dados,	Object[] Cabecalho)	{
		if (jTabelaDados == null)
			jTabelaDados = new TabelaModelo(Dados,	Cabecalho);
		return jTabelaDados;
	}
	
	private JButton getGeraSQLListaTABP() {
		if (jGeraSQLListaTABP == null)	{			
			jGeraSQLListaTABP = new JButton();			
			jGeraSQLListaTABP.setText("Gera SQL");			
			jGeraSQLListaTABP.setBounds(new Rectangle(215,	19,	95,	21));
			jGeraSQLListaTABP.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					// The table code is checked with validaNumeroX before it is placed into the
					// query text. On failure, focus goes back to the field so the user can correct
					// it at once.
					if (!Estacionamento.validaNumeroX(jCodTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodTabP.requestFocus();
						return;
					}
					// The trimmed field text is joined directly into the WHERE clause. Each
					// embedded "--" note ends at its "\n", so the next clause is not commented
					// out.
					String Sql = "SELECT TP.COD_TABP,\n" +
					             "       cast(TP.NUM_MINUTO_TABP as integer) AS Fracao,\n" +
					             "       TP.VALOR_TABP \n" +
					             "  FROM TABELA_PRECOS TP \n" +
					             " WHERE TP.COD_ESTAC = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento \n" +
					             "   AND TP.COD_TABP  = " + jCodTabP.getText().trim() + "  -- Codigo da tabela de preços (Alterar conforme a tabela que deseja excluir) \n" +
					             " ORDER BY TP.COD_TABP, TP.NUM_MINUTO_TABP;\n";
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLListaTABP;	}
	/**
	 * Builds a DELETE statement for one entry in ACESSOS, after checking that the entered control
	 * number passes validaNumeroX.
	 */
	private JButton getGeraSQLExcluiAcesso() {
		if (jGeraSQLExcluiAcesso == null)	{			
			jGeraSQLExcluiAcesso = new JButton();			
			jGeraSQLExcluiAcesso.setText("Gera SQL");			
			jGeraSQLExcluiAcesso.setBounds(new Rectangle(216,	17,	95,	21));
			jGeraSQLExcluiAcesso.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					if (!Estacionamento.validaNumeroX(jCodAcess.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodAcess.requestFocus();
						return;
					}
					// The statement matches on COD_ACESS only, with no COD_ESTAC condition. Its
					// last "--" note has no closing newline, because nothing follows it.
					String Sql = "DELETE \n" +
					             "  FROM ACESSOS \n" +
					             " WHERE COD_ACESS = " + jCodAcess.getText().trim() + "  -- Número do controle que será excluído";

					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLExcluiAcesso;	}
	
	/**
	 * Builds an UPDATE statement that reprices every paid fraction of one price table from a
	 * per-minute rate. Both the table code and the rate must pass validation first.
	 */
	private JButton getGeraSQLAlteraTABP() {
		if (jGeraSQLAlteraTABP == null)	{			
			jGeraSQLAlteraTABP = new JButton();			
			jGeraSQLAlteraTABP.setText("Gera SQL");			
			jGeraSQLAlteraTABP.setBounds(new Rectangle(216,	40,	95,	21));
			jGeraSQLAlteraTABP.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					if (!Estacionamento.validaNumeroX(jCodTabPAlt.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodTabPAlt.requestFocus();
						return;
					}
					if (!Estacionamento.validaFloatX(jValorTabPAlt.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!\nFormato válido: 0.00");
						jValorTabPAlt.requestFocus();
						return;
					}
					// Each row's new price is its minute count times the rate. With a rate of
					// 0.05, the 60-minute row becomes 60 times 0.05, which is 3.00. Rows priced at
					// 0.00 are left unchanged by the WHERE clause, so free fractions stay free.
					String Sql = "UPDATE TABELA_PRECOS \n" + 
					             "   SET VALOR_TABP = NUM_MINUTO_TABP * " + jValorTabPAlt.getText().trim() + "\n" +
					             " WHERE VALOR_TABP > 0.00  -- Parametro para alterar apenas quando não é fração gratuíta \n" +
					             "   AND COD_ESTAC  = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento (Sempre = 1) \n" +
					             "   AND COD_TABP   = " + jCodTabPAlt.getText().trim() + "; -- Codigo da tabela de preços (Alterar conforme a tabela que deseja excluir) \n";
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLAlteraTABP;	}
	/**
	 * Lists every user with its permission columns, in name order. This button takes no input, so
	 * the statement is written without any checks.
	 */
	private JButton getGeraSQLListaUsuarios() {
		if (jGeraSQLListaUsuarios == null)	{			
			jGeraSQLListaUsuarios = new JButton();			
			jGeraSQLListaUsuarios.setBounds(new Rectangle(5,	215,	220,	20));			
			jGeraSQLListaUsuarios.setText("Lista todos os usuários");			
			jGeraSQLListaUsuarios.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					String Sql = "SELECT COD_USUAR,\n" +
					             "       NOME_USUAR,\n" +
					             "       FINANCEIRO_USUAR,\n" +
					             "       ACESSO_USUAR,\n" +
					             "       CONSULTA_USUAR,\n" +
					             "       ADMINISTRADOR_USUAR,\n" +
					             "       OBS_USUAR \n" +
					             "  FROM USUARIOS \n" +
					             " ORDER BY NOME_USUAR;\n";
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLListaUsuarios;	}
	/**
	 * Lists the entry and exit records of this parking lot. Only rows with cod_entsai above zero
	 * are included.
	 */
	private JButton getGeraSQLListaEntSai() {
		if (jGeraSQLListaEntSai == null)	{			
			jGeraSQLListaEntSai = new JButton();			
			jGeraSQLListaEntSai.setBounds(new Rectangle(276,	215,	220,	20));			
			jGeraSQLListaEntSai.setText("Lista todas as entradas/saídas");			
			jGeraSQLListaEntSai.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					String Sql = "SELECT ES.COD_ESTAC AS Estacionamento,\n" +
		                         "       ES.cod_entsai,\n" +
		                         "       ES.nome_entsai,\n" +
		                         "       ES.entrada_entsai,\n" +
		                         "       ES.saida_entsai\n" +
		                         "  FROM ENTRADAS_SAIDAS ES \n" +
		                         " WHERE ES.COD_ESTAC  = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento \n" +
		                         "   AND ES.cod_entsai > 0;\n";					
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLListaEntSai;	}
	/**
	 * Lists every price table of this parking lot, up to the 120-minute fraction. Any rows priced
	 * beyond two hours are left out of this listing.
	 */
	private JButton getGeraSQLListaPrecos() {
		if (jGeraSQLListaPrecos == null)	{			
			jGeraSQLListaPrecos = new JButton();			
			jGeraSQLListaPrecos.setBounds(new Rectangle(549,	215,	220,	20));			
			jGeraSQLListaPrecos.setText("Lista todas as tabela precos");			
			jGeraSQLListaPrecos.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					String Sql = "SELECT TP.COD_ESTAC AS Estacionamento,\n" +
                                 "       TP.COD_TABP,\n" +
                                 "       CAST(TP.NUM_MINUTO_TABP AS INTEGER ) AS Fracao,\n" +
                                 "       TP.VALOR_TABP\n" +
                                 "  FROM TABELA_PRECOS TP \n" +
                                 " WHERE TP.COD_ESTAC = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento \n" +
                                 "   AND TP.NUM_MINUTO_TABP <= 120 \n" +
                                 " ORDER BY TP.COD_TABP, TP.NUM_MINUTO_TABP;\n";
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLListaPrecos;	}
	private JTextField getJCodTabPExc() {
		if (jCodTabPExc == null)	{			
			jCodTabPExc = new JTextField();			
			jCodTabPExc.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodTabPExc.setHorizontalAlignment(JTextField.CENTER);			
			jCodTabPExc.setBounds(new Rectangle(119,	18,	65,	20));
		}
		return jCodTabPExc;
	}
	/**
	 * Builds a DELETE statement that removes every fraction row of one price table for this
	 * parking lot. The table code must pass validaNumeroX first.
	 */
	private JButton getGeraSQLExcTabP() {
		if (jGeraSQLExcTabP == null)	{			
			jGeraSQLExcTabP = new JButton();			
			jGeraSQLExcTabP.setText("Gera SQL");			
			jGeraSQLExcTabP.setBounds(new Rectangle(215,	18,	95,	20));
			jGeraSQLExcTabP.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					if (!Estacionamento.validaNumeroX(jCodTabPExc.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodTabPExc.requestFocus();
						return;
					}
					// The table alias A exists only so that the WHERE clause can name the columns.
					// All rows matching the estacionamento code and the table code are removed
					// together.
					String Sql = "DELETE FROM TABELA_PRECOS A \n" + 
					             " WHERE A.COD_ESTAC = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento \n" +
					             "   AND A.COD_TABP  = " + jCodTabPExc.getText().trim() + "; -- Codigo da tabela de preços (Alterar conforme a tabela que deseja excluir) \n";
					jSQL.setText(Sql);
				}
			});
		}
		return jGeraSQLExcTabP;	}
	
	/**
	 * This and the next five fields feed the create-table form. Their values appear in the
	 * generated call in a different order from their order on screen.
	 */
	private JTextField getJCodTabPCriaTabP() {
		if (jCodTabPCriaTabP == null)	{			
			jCodTabPCriaTabP = new JTextField();			
			jCodTabPCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodTabPCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jCodTabPCriaTabP.setBounds(new Rectangle(166,	18,	65,	21));
		}
		return jCodTabPCriaTabP;	}
	private JTextField getJIniMinCriaTabP() {
		if (jIniMinCriaTabP == null)	{			
			jIniMinCriaTabP = new JTextField();			
			jIniMinCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jIniMinCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jIniMinCriaTabP.setBounds(new Rectangle(166,	41,	65,	21));
		}
		return jIniMinCriaTabP;	}
	private JTextField getJFinalMinCriaTabP() {
		if (jFinalMinCriaTabP == null)	{			
			jFinalMinCriaTabP = new JTextField();			
			jFinalMinCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jFinalMinCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jFinalMinCriaTabP.setBounds(new Rectangle(361,	41,	65,	21));
		}
		return jFinalMinCriaTabP;	}
	private JTextField getJValorMinCriaTabP() {
		if (jValorMinCriaTabP == null)	{			
			jValorMinCriaTabP = new JTextField();			
			jValorMinCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jValorMinCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jValorMinCriaTabP.setBounds(new Rectangle(166,	91,	117,	21));
		}
		return jValorMinCriaTabP;	}
	private JTextField getJFracaoMinCriaTabP() {
		if (jFracaoMinCriaTabP == null)	{			
			jFracaoMinCriaTabP = new JTextField();			
			jFracaoMinCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jFracaoMinCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jFracaoMinCriaTabP.setBounds(new Rectangle(166,	64,	65,	21));
		}
		return jFracaoMinCriaTabP;	}
	private JTextField getJMinGratisCriaTabP() {
		if (jMinGratisCriaTabP == null)	{			
			jMinGratisCriaTabP = new JTextField();			
			jMinGratisCriaTabP.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jMinGratisCriaTabP.setHorizontalAlignment(JTextField.CENTER);			
			jMinGratisCriaTabP.setBounds(new Rectangle(361,	64,	65,	21));
		}
		return jMinGratisCriaTabP;	}
	/**
	 * Checks the five whole-number fields and then the per-minute value. The first field that
	 * fails gets the message and the focus, and no SQL is generated.
	 */
	private JButton getCriaNovaTabP() {
		if (jCriaNovaTabP == null)	{			
			jCriaNovaTabP = new JButton();			
			jCriaNovaTabP.setText("Gera SQL");			
			jCriaNovaTabP.setBounds(new Rectangle(287,	91,	95,	21));
			jCriaNovaTabP.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					if (!Estacionamento.validaNumeroX(jCodTabPCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodTabPCriaTabP.requestFocus();
						return;
					}
					if (!Estacionamento.validaNumeroX(jIniMinCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jIniMinCriaTabP.requestFocus();
						return;
					}
					if (!Estacionamento.validaNumeroX(jFracaoMinCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jFracaoMinCriaTabP.requestFocus();
						return;
					}
					if (!Estacionamento.validaNumeroX(jFinalMinCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jFinalMinCriaTabP.requestFocus();
						return;
					}
					if (!Estacionamento.validaNumeroX(jMinGratisCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jMinGratisCriaTabP.requestFocus();
						return;
					}
					// The value per minute is the only field in this form checked with
					// validaFloatX. Its message asks for the 0.00 format.
					if (!Estacionamento.validaFloatX(jValorMinCriaTabP.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!\nFormato válido: 0.00");
						jValorMinCriaTabP.requestFocus();
						return;
					}
					// The arguments are passed in this order: estacionamento, table code, value
					// per minute, fraction, start, end, free minutes. The checks above ran in a
					// different order. Because the text starts with SELECT, Executa SQL sends it
					// through executaSelectSql and shows the rows CRIA_TABELA_PRECOS returns.
					String Sql = "SELECT * FROM CRIA_TABELA_PRECOS (" + Estacionamento.COD_ESTAC + ", -- Código do estacionamento \n" +
					             "                                  " + jCodTabPCriaTabP.getText().trim() + ", -- Código da tabela de preços (Alterar conforme a tabela que deseja criar) \n" +
					             "                                  " + jValorMinCriaTabP.getText().trim() + ", -- Valor por minuto (0.05 = 3.00 por hora) /(0.066666666667 = 4.00 por hora) / (0.10 = 6.00 por hora) \n" +
					             "                                  " + jFracaoMinCriaTabP.getText().trim() + ", -- Fração ou intervalo (Minutos) \n" +
					             "                                  " + jIniMinCriaTabP.getText().trim() + ", -- Inicio da tabela    (Minutos) \n" +
					             "                                  " + jFinalMinCriaTabP.getText().trim() + ", -- Final da tabela     (Minutos) \n" +
					             "                                  " + jMinGratisCriaTabP.getText().trim() + "); -- Quantidade de minutos gratuitos (O arrependimento) \n";					
					jSQL.setText(Sql);
				}
			});
		}
		return jCriaNovaTabP;	}
	private JTextField getJCodTabPAlteraValor() {
		if (jCodTabPAlteraValor == null)	{			
			jCodTabPAlteraValor = new JTextField();			
			jCodTabPAlteraValor.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jCodTabPAlteraValor.setHorizontalAlignment(JTextField.CENTER);			
			jCodTabPAlteraValor.setBounds(new Rectangle(115,	19,	65,	21));
		}
		return jCodTabPAlteraValor;	}
	private JTextField getJMinAlteraValor() {
		if (jMinAlteraValor == null)	{			
			jMinAlteraValor = new JTextField();			
			jMinAlteraValor.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jMinAlteraValor.setHorizontalAlignment(JTextField.CENTER);			
			jMinAlteraValor.setBounds(new Rectangle(322,	19,	65,	21));
		}
		return jMinAlteraValor;	}
	private JTextField getJValorMinAlteraValor() {
		if (jValorMinAlteraValor == null)	{			
			jValorMinAlteraValor = new JTextField();			
			jValorMinAlteraValor.setToolTipText("Digite os parametros, depois click no botão Gerar SQL ao lado. (os parametros não podem ficar em branco)");			
			jValorMinAlteraValor.setHorizontalAlignment(JTextField.CENTER);			
			jValorMinAlteraValor.setBounds(new Rectangle(115,	45,	93,	21));
		}
		return jValorMinAlteraValor;	}
	/**
	 * Builds an UPDATE statement that sets a fixed price on one fraction row of one table. All
	 * three inputs must pass validation first.
	 */
	private JButton getAlteraValor() {
		if (jAlteraValor == null)	{			
			jAlteraValor = new JButton();			
			jAlteraValor.setText("Gera SQL");			
			jAlteraValor.setBounds(new Rectangle(214,	45,	95,	21));
			jAlteraValor.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e) {
					if (!Estacionamento.validaNumeroX(jCodTabPAlteraValor.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jCodTabPAlteraValor.requestFocus();
						return;
					}
					if (!Estacionamento.validaNumeroX(jMinAlteraValor.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!");
						jMinAlteraValor.requestFocus();
						return;
					}
					if (!Estacionamento.validaFloatX(jValorMinAlteraValor.getText().trim()))	{
						Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,	"Valor inválido!\nFormato válido: 0.00");
						jValorMinAlteraValor.requestFocus();
						return;
					}
					// Unlike the rate-based change in getGeraSQLAlteraTABP, this writes the
					// entered value as it is. For table 2, minute 30 and value 1.50, only the row
					// with NUM_MINUTO_TABP equal to 30 gets 1.50.
					String Sql = "UPDATE TABELA_PRECOS \n" +
					             "   SET VALOR_TABP = " + jValorMinAlteraValor.getText().trim() + "\n" +
					             " WHERE COD_ESTAC  = " + Estacionamento.COD_ESTAC + "  -- Código do estacionamento \n" +
					             "   AND COD_TABP   = " + jCodTabPAlteraValor.getText().trim() + "  -- Codigo da tabela de preços (Alterar conforme a tabela que deseja excluir) \n" +
					             "   AND NUM_MINUTO_TABP = " + jMinAlteraValor.getText().trim() + ";  -- Fração ou intervalo (Minutos) \n";					
					jSQL.setText(Sql);
				}
			});
		}
		return jAlteraValor;	}
	/**
	 * This form has a single field, placed top left at 323 by 44 pixels. It holds the
	 * delete-access label, field and button.
	 */
	private JPanel getJPanelExcCodAcesso() {
		if (jPanelExcCodAcesso == null)	{			
			jPanelExcCodAcesso = new JPanel();			
			jPanelExcCodAcesso.setBorder(BorderFactory.createTitledBorder(null,	"Excluir acesso",	TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelExcCodAcesso.setLayout(null);			
			jPanelExcCodAcesso.setBounds(new Rectangle(5,	6,	323,	44));			
			jPanelExcCodAcesso.add(getLabelCodAcess(),	null);			
			jPanelExcCodAcesso.add(getCodAcess(),	null);			
			jPanelExcCodAcesso.add(getGeraSQLExcluiAcesso(),	null);
		}
		return jPanelExcCodAcesso;	}
	/**
	 * This form holds three inputs and sits top right, taking two rows at 435 by 75 pixels.
	 */
	private JPanel getJPanelAlteraValor() {
		if (jPanelAlteraValor == null)	{			
			jPanelAlteraValor = new JPanel();			
			jPanelAlteraValor.setLayout(null);			
			jPanelAlteraValor.setBounds(new Rectangle(334,	6,	435,	75));			
			jPanelAlteraValor.setBorder(BorderFactory.createTitledBorder(null,	"Alterar uma fração (minuto) da tabela de preços",	TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelAlteraValor.add(jLabelCodTabPAlteraValor,	null);			
			jPanelAlteraValor.add(getJCodTabPAlteraValor(),	null);			
			jPanelAlteraValor.add(jLabelMinAlteraValor,	null);			
			jPanelAlteraValor.add(getJMinAlteraValor(),	null);			
			jPanelAlteraValor.add(jLabelValorMinAlteraValor,	null);			
			jPanelAlteraValor.add(getJValorMinAlteraValor(),	null);			
			jPanelAlteraValor.add(getAlteraValor(),	null);
		}
		return jPanelAlteraValor;	}
	/**
	 * This form is 124 pixels tall to fit four rows of inputs. It sits below the single-fraction
	 * change form in the right column.
	 */
	private JPanel getJPanelCriarTabP() {
		if (jPanelCriarTabP == null)	{			
			jPanelCriarTabP = new JPanel();			
			jPanelCriarTabP.setLayout(null);			
			jPanelCriarTabP.setBorder(BorderFactory.createTitledBorder(null,	"Criar tabela de preços:",		TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelCriarTabP.setBounds(new Rectangle(334,	87,	435,	124));			
			jPanelCriarTabP.add(jLabelCodTabPCriaTabP,	null);			
			jPanelCriarTabP.add(getJCodTabPCriaTabP(),	null);			
			jPanelCriarTabP.add(jLabelInicioMinCriaTabP,	null);			
			jPanelCriarTabP.add(getJIniMinCriaTabP(),	null);			
			jPanelCriarTabP.add(jLabelFinalMinCriaTabP,	null);			
			jPanelCriarTabP.add(getJFinalMinCriaTabP(),	null);			
			jPanelCriarTabP.add(jLabelValorMinCriaTabP,	null);			
			jPanelCriarTabP.add(getJValorMinCriaTabP(),	null);			
			jPanelCriarTabP.add(jLabelFracaoMinCriaTabP,	null);			
			jPanelCriarTabP.add(getJFracaoMinCriaTabP(),	null);			
			jPanelCriarTabP.add(jLabelMinGratisCriaTabP,	null);			
			jPanelCriarTabP.add(getJMinGratisCriaTabP(),	null);			
			jPanelCriarTabP.add(getCriaNovaTabP(),	null);
		}
		return jPanelCriarTabP;	}
	/**
	 * This form is 67 pixels tall for its two input rows. It sits between the delete-access and
	 * delete-table forms in the left column.
	 */
	private JPanel getJPanelAlteraTabP() {
		if (jPanelAlteraTabP == null)	{			
			jPanelAlteraTabP = new JPanel();			
			jPanelAlteraTabP.setLayout(null);			
			jPanelAlteraTabP.setBounds(new Rectangle(5,	52,	323,	67));			
			jPanelAlteraTabP.setBorder(BorderFactory.createTitledBorder(null,	"Alterar tabela de preços",		TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelAlteraTabP.add(getLabelCodTabPAlt(),	null);			
			jPanelAlteraTabP.add(getCodTabPAlt(),	null);			
			jPanelAlteraTabP.add(getLabelValorTabPAlt(),	null);			
			jPanelAlteraTabP.add(getValorTabPAlt(),	null);			
			jPanelAlteraTabP.add(getGeraSQLAlteraTABP(),	null);
		}
		return jPanelAlteraTabP;	}
	/**
	 * This form is the lowest in the left column, ending at y 211, just above the list buttons at
	 * y 215.
	 */
	private JPanel getJPanelListaTabP() {
		if (jPanelListaTabP == null)	{			
			jPanelListaTabP = new JPanel();			
			jPanelListaTabP.setLayout(null);			
			jPanelListaTabP.setBounds(new Rectangle(5,	167,	323,	44));			
			jPanelListaTabP.setBorder(BorderFactory.createTitledBorder(null,	"Listar tabelas de preços",		TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelListaTabP.add(getLabelCodTabP(),	null);			
			jPanelListaTabP.add(getCodTabP(),	null);			
			jPanelListaTabP.add(getGeraSQLListaTABP(),	null);
		}
		return jPanelListaTabP;	}
	/**
	 * The label added here is the field created in getJContentPane. This panel therefore depends
	 * on that method having run its label block first.
	 */
	private JPanel getJPanelExcTabP() {
		if (jPanelExcTabP == null)	{			
			jPanelExcTabP = new JPanel();			
			jPanelExcTabP.setLayout(null);			
			jPanelExcTabP.setBounds(new Rectangle(5,	121,	323,	44));			
			jPanelExcTabP.setBorder(BorderFactory.createTitledBorder(null,	"Excluir tabela de preços",		TitledBorder.DEFAULT_JUSTIFICATION,	TitledBorder.DEFAULT_POSITION, new Font("Dialog",	Font.BOLD,	12),	new Color(51, 51, 51)));			
			jPanelExcTabP.add(jLabelCodTabPExc,	null);			
			jPanelExcTabP.add(getJCodTabPExc(),	null);			
			jPanelExcTabP.add(getGeraSQLExcTabP(),	null);
		}
		return jPanelExcTabP;	}
}
