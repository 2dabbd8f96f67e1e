/*
 * Swing internal frame where the user types free-form SQL and sees the outcome in a table, or
 * lists the database's tables and views. Clicking "Executa SQL" sends text that starts with SELECT
 * to Estacionamento.executaSelectSql and any other text to Estacionamento.executaSql. The second
 * button reads table and view names from the JDBC metadata of Estacionamento.con. Both actions
 * rebuild the results table in jPanelDiv the same way: they remove ResultadoSQL, set it to null,
 * and call getResultadoSQL with the new data. The component tree is built once by the lazy
 * getters, reached from getJPanelP.
 */
package solratia.estacionamento;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Tela para executar sql's livremente na base de dados
 */
public class ExecSQL extends JInternalFrame {

    private static final long serialVersionUID = 1L;
    private JTextArea jSQL = null;
    private JScrollPane jScrollSQL = null;
    private JButton jExecSQL = null;
    private JButton jExecMetaDados = null;
    private JPanel jPanelP = null;
    private JPanel jPanelDiv = null;
    private JPanel jPanelExecSQL = null;
    private JPanel jPanelQuerySQL = null;
    /**
     * Table currently shown in the CENTER of jPanelDiv. It must be set to null before
     * getResultadoSQL is called, or the old instance is returned and the new data is ignored.
     */
    private TabelaModelo ResultadoSQL = null;
    /**
     * This is the default constructor
     */
    public ExecSQL() {
        super();
        // Builds the whole layout through getJPanelP, which in turn calls the other lazy getters.
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        this.setBounds(1, 1, 785, 425);
        this.setContentPane(getJPanelP());
        this.setClosable(true);
        this.setMaximizable(true);
        // The frame cannot be resized by dragging but can still be maximized, so the BorderLayout
        // panels stretch with it.
        this.setResizable(false);
        this.setTitle("Executa comandos SQL");
    }

    /**
     * This method initializes jExecSQL
     *
     * @return javax.swing.JButton
     */
    private JButton getExecSQL() {
        if (jExecSQL == null) {
            jExecSQL = new JButton();
            jExecSQL.setText("Executa SQL");
            jExecSQL.setFont(new Font("Dialog", Font.BOLD, 14));
            jExecSQL.setBounds(2, 2, 400, 30);
            jExecSQL.setMnemonic(KeyEvent.VK_Q);
            // Estacionamento.noDEMO is read only once, when the button is created, so a later
            // change to it does not enable or disable this button.
            jExecSQL.setEnabled(Estacionamento.noDEMO);
            jExecSQL.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Only a completely empty area is rejected here. Whitespace-only text passes,
                    // then trims to "", and substring(0, 6) throws, which the catch below reports
                    // as a failure.
                    if (jSQL.getText().equals("")) {
                        Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "A query SQL não pode ser vazia!");
                        return;
                    }
                    String Sql = jSQL.getText();
                    Object[] Cabecalho = {"Resultado"};
                    Object[][] Dados = null;
                    Object[][] BaseDados = null;
                    try {
                        // The statement is classified by its first six characters after trimming.
                        // For example, "  select * from t" becomes "SELECT" and takes the query
                        // path, while "WITH ..." or "UPDATE ..." goes to executaSql. Text shorter
                        // than six characters after trimming throws and lands in the catch.
                        if (Sql.trim().substring(0, 6).toUpperCase().equals("SELECT")) {
                            BaseDados = Estacionamento.executaSelectSql(Sql);
                            // Row 0 of the returned matrix is used as the column headers, so a
                            // length of 1 means headers but no data rows.
                            if (BaseDados.length <= 1) {
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Não encontrou dados para exibir!");
                                return;
                            }
                            Cabecalho = BaseDados[0];
                            Dados = new Object[BaseDados.length - 1][Cabecalho.length];
                            // Copies the references to the data rows, not their contents. The row
                            // arrays allocated on the previous line are replaced by BaseDados rows
                            // 1 to n-1.
                            System.arraycopy(BaseDados, 1, Dados, 0, BaseDados.length - 1);
                        } else {
                            if (!Estacionamento.executaSql(Sql)) {
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao executar query SQL!");
                                return;
                            }
                            // A one-cell result that matches the default single "Resultado" header
                            // kept in Cabecalho.
                            Dados = new Object[][]{{"Sucesso ao executar query SQL!"}};
                        }

                        // The old table is removed and the field is cleared, so getResultadoSQL
                        // builds a fresh TabelaModelo. repaint and validate then make the layout
                        // pick up the new component.
                        jPanelDiv.remove(ResultadoSQL);
                        ResultadoSQL.setVisible(false);
                        ResultadoSQL = null;
                        jPanelDiv.add(getResultadoSQL(Dados, Cabecalho), BorderLayout.CENTER);
                        getJPanelDiv().repaint();
                        jPanelDiv.validate();
                    } catch (Exception ex) {
                        // On any failure, the SQL text and stack trace go to the console and the
                        // exception message is shown to the user.
                        System.out.println(Sql);
                        ex.printStackTrace();
                        Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao executar query SQL!\n" + ex.getMessage());
                    }
                }
            });
        }
        return jExecSQL;
    }

    /**
     * This method initializes jExecMetaDados
     *
     * @return javax.swing.JButton
     */
    private JButton getExecMetaDados() {
        if (jExecMetaDados == null) {
            jExecMetaDados = new JButton();
            jExecMetaDados.setText("Exibe tabelas do banco de dados");
            jExecMetaDados.setFont(new Font("Dialog", Font.BOLD, 14));
            jExecMetaDados.setBounds(410, 2, 400, 30);
            jExecMetaDados.setMnemonic(KeyEvent.VK_T);
            jExecMetaDados.setEnabled(Estacionamento.noDEMO);
            jExecMetaDados.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Runs the metadata listing. It does nothing if no results table exists yet.
                    ExibeMetaDados();
                }
            });
        }
        return jExecMetaDados;
    }

    /**
     * This method initializes jScrollSQL
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrollSQL() {
        if (jScrollSQL == null) {
            jScrollSQL = new JScrollPane();
            // The text area is wrapped in a scroll pane so that long statements scroll inside the
            // fixed 200-pixel query panel.
            jScrollSQL.setViewportView(getSQL());
        }
        return jScrollSQL;
    }

    /**
     * This method initializes jSQL
     *
     * @return javax.swing.JTextArea
     */
    private JTextArea getSQL() {
        if (jSQL == null) {
            jSQL = new JTextArea();
            jSQL.setToolTipText("Digite aqui os comandos SQL");
            jSQL.setEditable(true);
            jSQL.setLineWrap(true);
            // Uses the shared report font from Estacionamento, so typed SQL matches the other text
            // screens.
            jSQL.setFont(Estacionamento.FonteRelatorio);
        }
        return jSQL;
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
            jPanelP.add(getJPanelExecSQL(), BorderLayout.NORTH);
            jPanelP.add(getJPanelDiv(), BorderLayout.CENTER);
        }
        return jPanelP;
    }

    /**
     * This method initializes jPanelDiv
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelDiv() {
        if (jPanelDiv == null) {
            jPanelDiv = new JPanel();
            jPanelDiv.setLayout(new BorderLayout());
            jPanelDiv.add(getJPanelQuerySQL(), BorderLayout.NORTH);
            Object[][] Dados = {{" "}};
            Object[] Cabecalho = {"Resultado"};
            // Placeholder one-cell table shown before anything runs. This also makes sure
            // ResultadoSQL is not null, which ExibeMetaDados and the execute action rely on when
            // they remove it.
            jPanelDiv.add(getResultadoSQL(Dados, Cabecalho), BorderLayout.CENTER);
        }
        return jPanelDiv;
    }

    private TabelaModelo getResultadoSQL(Object[][] Dados, Object[] Cabecalho) {
        // Dados and Cabecalho are used only when no table exists yet. Otherwise the existing
        // instance is returned unchanged.
        if (ResultadoSQL == null) {
            ResultadoSQL = new TabelaModelo(Dados, Cabecalho);
        }
        return ResultadoSQL;
    }

    /**
     * This method initializes jPanelExecSQL
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelExecSQL() {
        if (jPanelExecSQL == null) {
            jPanelExecSQL = new JPanel();
            // Uses absolute positioning, so the buttons rely on their setBounds values. The
            // preferred height of 34 fits the 30-pixel buttons placed at y = 2.
            jPanelExecSQL.setLayout(null);
            jPanelExecSQL.setPreferredSize(new Dimension(0, 34));
            jPanelExecSQL.add(getExecSQL(), null);
            jPanelExecSQL.add(getExecMetaDados(), null);
        }
        return jPanelExecSQL;
    }

    /**
     * This method initializes jPanelQuerySQL
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelQuerySQL() {
        if (jPanelQuerySQL == null) {
            jPanelQuerySQL = new JPanel();
            jPanelQuerySQL.setLayout(new BorderLayout());
            // Fixes the query area at 200 pixels tall in the NORTH of jPanelDiv, leaving the
            // remaining height to the results table.
            jPanelQuerySQL.setPreferredSize(new Dimension(1, 200));
            jPanelQuerySQL.setBorder(BorderFactory.createTitledBorder(null, "Query SQL:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
            jPanelQuerySQL.add(getScrollSQL(), BorderLayout.CENTER);
        }
        return jPanelQuerySQL;
    }

    private void ExibeMetaDados() {
        // Without an existing table there is nothing to remove from jPanelDiv, so the listing is
        // skipped.
        if (ResultadoSQL == null) {
            return;
        }
        try {
            DatabaseMetaData MetaDados = Estacionamento.con.getMetaData();
            // The first pass only counts rows, to size the array. The result sets are then closed
            // and requested again, because the counting loops consume them.
            int Linha = 0;
            ResultSet Tables = MetaDados.getTables(null, null, "%", new String[]{"TABLE"});
            while (Tables.next()) {
                Linha++;
            }
            Tables.close();
            ResultSet Views = MetaDados.getTables(null, null, "%", new String[]{"VIEW"});
            while (Views.next()) {
                Linha++;
            }
            Views.close();
            Object[] Cabecalho = {"Tipo", "Nome"};
            // Sized from both counts. For example, 5 tables and 2 views give 7 rows, tables first,
            // then views.
            Object[][] Dados = new Object[Linha][2];
            Tables = MetaDados.getTables(null, null, "%", new String[]{"TABLE"});
            Linha = 0;
            while (Tables.next()) {
                // Tables fill rows from 0, and views continue from the same Linha counter, so the
                // two lists appear back to back without gaps.
                Dados[Linha][0] = "TABELA";
                Dados[Linha][1] = Tables.getString("TABLE_NAME");
                Linha++;
            }
            Views = MetaDados.getTables(null, null, "%", new String[]{"VIEW"});
            while (Views.next()) {
                Dados[Linha][0] = "VIEW";
                Dados[Linha][1] = Views.getString("TABLE_NAME");
                Linha++;
            }
            Tables.close();
            Views.close();
            // Same replacement sequence as the execute action, showing a two-column Tipo/Nome
            // table.
            jPanelDiv.remove(ResultadoSQL);
            ResultadoSQL.setVisible(false);
            ResultadoSQL = null;
            jPanelDiv.add(getResultadoSQL(Dados, Cabecalho), BorderLayout.CENTER);
            getJPanelDiv().repaint();
            jPanelDiv.validate();
        } catch (SQLException e) {
            // Any metadata error leaves the previous results table in place and only shows the
            // message.
            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao ler Meta Dados!\n" + e.getMessage());
        }
    }
}
