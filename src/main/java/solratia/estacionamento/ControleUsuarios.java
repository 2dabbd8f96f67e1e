/*
 * Builds a fixed-layout internal window for maintaining rows of the USUARIOS table: a user code, a
 * name, a password, a note and four S/N permission flags. Each data button handler first checks
 * the code field with Estacionamento.validaNumeroX. It then builds SQL text, runs it through
 * Estacionamento.lerTabela or executaSql, and reports results through the shared
 * Estacionamento.ExecMenuP.Questao dialogs. Consultar loads a row into the form and keeps its
 * stored password in SenhaConsultada. Gravar compares against that value, so an unchanged password
 * is written back without passing through geraCodigo again. Gravar, Consultar and Excluir start
 * disabled and are enabled only while the code field holds non-blank text.
 */
package solratia.estacionamento;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Controle de Usuarios
 */
public class ControleUsuarios extends JInternalFrame {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabelCodUsuar = null;
    /**
     * Package-visible like the three data buttons, unlike the other widgets. Its trimmed text is
     * placed unquoted, as a number, in every WHERE clause built below.
     */
    JTextField jCodUsuar = null;
    private JLabel jLabelNomeUsuar = null;
    private JTextField jNomeUsuar = null;
    private JLabel jLabelSenhaUsuar = null;
    private JPasswordField jSenhaUsuar = null;
    private JLabel jLabelObsUsuar = null;
    private JTextField jObsUsuar = null;
    /**
     * Matters only for updates: Gravar adds SENHA_USUAR to the UPDATE only when this box is
     * selected, while an INSERT always stores the password.
     */
    private JCheckBox jCBAlterarSenha =null;
    private JCheckBox jCBFinanceiro = null;
    private JCheckBox jCBAcesso = null;
    private JCheckBox jCBConsulta = null;
    private JCheckBox jCBAdm = null;
    /**
     * Gravar, Consultar and Excluir start disabled, and the code field's key and focus listeners
     * switch all three together.
     */
    JButton jGravar = null;
    JButton jConsultar = null;
    JButton jExcluir = null;
    private JButton jFechar = null;
    private JButton jLimpar = null;
    private JPanel jPanel = null;
    /**
     * Assigned by each successful Consultar and not reset anywhere in this class, so it keeps the
     * last loaded value until another row is read.
     */
    private String SenhaConsultada = null; // Senha lida na consulta, já codificada
    /**
     * This is the default constructor
     */
    public ControleUsuarios() {
        super();
        // Every widget is built lazily by its getter on first call, and setting the content pane
        // here triggers the whole chain of getters.
        this.initialize();
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // The fixed 617x284 size, with resizing off, fits the absolute bounds used below, because
        // both panels use a null layout.
        this.setBounds(new Rectangle(10, 10, 617, 284));
        this.setClosable(true);
        this.setMaximizable(false);
        this.setResizable(false);
        this.setTitle("Controle de usuários do sistema");
        this.setContentPane(getJContentPane());
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            // With a null layout each child is placed only by its own setBounds. The five buttons
            // share one row at y=209, 120 pixels apart (x = 10, 130, 250, 370, 490), each 106
            // wide.
            jContentPane.setLayout(null);
            // getJPanel runs first, so jCodUsuar and its listeners exist before the buttons do.
            // Those listeners reference jGravar, jConsultar and jExcluir, which the calls below
            // assign before the frame can deliver any event.
            jContentPane.add(getJPanel(), null);
            jContentPane.add(getGravar(), null);
            jContentPane.add(getConsultar(), null);
            jContentPane.add(getExcluir(), null);
            jContentPane.add(getJLimpar(), null);
            jContentPane.add(getJFechar(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jLabelCodUsuar
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodUsuar() {
        if (jLabelCodUsuar == null) {
            jLabelCodUsuar = new JLabel();
            jLabelCodUsuar.setText("Código do usuário:");
            jLabelCodUsuar.setBounds(new Rectangle(14, 26, 110, 30));
        }
        return jLabelCodUsuar;
    }

    /**
     * This method initializes jCodUsuar
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getCodUsuar() {
        if (jCodUsuar == null) {
            jCodUsuar = new JTextField();
            jCodUsuar.setColumns(10);
            jCodUsuar.setBounds(new Rectangle(124, 26, 60, 30));
            jCodUsuar.setHorizontalAlignment(JTextField.CENTER);
            jCodUsuar.addKeyListener(new java.awt.event.KeyAdapter() { 
                public void keyReleased(java.awt.event.KeyEvent e) {   //Ao soltar a tecla pressionada
                    // Recomputed on every key release, so typing the first character enables the
                    // three buttons and deleting the last one disables them. Trimming means a code
                    // of only spaces counts as empty.
                    jGravar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jConsultar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jExcluir.setEnabled(!jCodUsuar.getText().trim().equals(""));
                }
                public void keyTyped(KeyEvent e) {
                    // Enter goes through doClick instead of calling the query directly, so the
                    // same handler and validation run as for a mouse click.
                    if(e.getKeyChar()=='\n') {  //Enter
                        jConsultar.doClick();
                    }
                }
            });
            // The focus handlers apply the same rule to changes that do not come from typing here.
            // For example, Limpar requests focus on this field after clearing the panel, and
            // focusGained then re-evaluates the code.
            jCodUsuar.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent e) {
                    jGravar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jConsultar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jExcluir.setEnabled(!jCodUsuar.getText().trim().equals(""));
                }                                                 
                public void focusLost(java.awt.event.FocusEvent e) {
                    jGravar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jConsultar.setEnabled(!jCodUsuar.getText().trim().equals(""));
                    jExcluir.setEnabled(!jCodUsuar.getText().trim().equals(""));
                }
            });
        }
        return jCodUsuar;
    }

    /**
     * This method initializes jLabelNomeUsuar
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelNomeUsuar() {
        if (jLabelNomeUsuar == null) {
            jLabelNomeUsuar = new JLabel();
            jLabelNomeUsuar.setText("Nome do usuário:");
            jLabelNomeUsuar.setBounds(new Rectangle(14, 60, 110, 30));
        }
        return jLabelNomeUsuar;
    }

    /**
     * This method initializes jNomeUsuar
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getNomeUsuar() {
        if (jNomeUsuar == null) {
            jNomeUsuar = new JTextField();
            jNomeUsuar.setColumns(60);
            jNomeUsuar.setBounds(new Rectangle(124, 60, 300, 30));
        }
        return jNomeUsuar;
    }

    /**
     * This method initializes jLabelSenhaUsuar
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelSenhaUsuar() {
        if (jLabelSenhaUsuar == null) {
            jLabelSenhaUsuar = new JLabel();
            jLabelSenhaUsuar.setText("Senha de acesso:");
            jLabelSenhaUsuar.setBounds(new Rectangle(14, 94, 110, 30));
        }
        return jLabelSenhaUsuar;
    }

    /**
     * This method initializes jSenhaUsuar
     * 
     * @return javax.swing.JPasswordField
     */
    private JPasswordField getSenhaUsuar() {
        if (jSenhaUsuar == null) {
            jSenhaUsuar = new JPasswordField();
            jSenhaUsuar.setColumns(40);
            jSenhaUsuar.setBounds(new Rectangle(124, 94, 180, 30));
        }
        return jSenhaUsuar;
    }

    /**
     * This method initializes jCBAlterarSenha
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBAlterarSenha() {
        if (jCBAlterarSenha == null) {
            jCBAlterarSenha = new JCheckBox();
            jCBAlterarSenha.setText("Alterar senha");
            // The mnemonic letters used in this frame (G, U, X, P, E, H, F, S, C, T) are all
            // distinct, so each Alt shortcut reaches one control.
            jCBAlterarSenha.setMnemonic(KeyEvent.VK_H);
            jCBAlterarSenha.setBounds(new Rectangle(314, 94, 104, 30));
            jCBAlterarSenha.setSelected(false);
        }
        return jCBAlterarSenha;
    }

    /**
     * This method initializes jLabelObsUsuar
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelObsUsuar() {
        if (jLabelObsUsuar == null) {
            jLabelObsUsuar = new JLabel();
            jLabelObsUsuar.setText("Obs:");
            jLabelObsUsuar.setBounds(new Rectangle(15, 128, 30, 30));
        }
        return jLabelObsUsuar;
    }

    /**
     * This method initializes jObsUsuar
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getObsUsuar() {
        if (jObsUsuar == null) {
            jObsUsuar = new JTextField();
            jObsUsuar.setColumns(100);
            jObsUsuar.setBounds(new Rectangle(46, 128, 526, 30));
        }
        return jObsUsuar;
    }

    /**
     * This method initializes jCBFinanceiro
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBFinanceiro() {
        if (jCBFinanceiro == null) {
            jCBFinanceiro = new JCheckBox();
            jCBFinanceiro.setText("Financeiro");
            jCBFinanceiro.setMnemonic(KeyEvent.VK_F);
            jCBFinanceiro.setBounds(new Rectangle(15, 162, 120, 20));
            jCBFinanceiro.setSelected(false);
        }
        return jCBFinanceiro;
    }

    /**
     * This method initializes jCBAcesso
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBAcesso() {
        if (jCBAcesso == null) {
            jCBAcesso = new JCheckBox();
            jCBAcesso.setText("Acesso");
            jCBAcesso.setMnemonic(KeyEvent.VK_S);
            jCBAcesso.setHorizontalAlignment(SwingConstants.CENTER);
            jCBAcesso.setBounds(new Rectangle(160, 162, 120, 20));
            jCBAcesso.setSelected(false);
        }
        return jCBAcesso;
    }

    /**
     * This method initializes jCBConsulta
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBConsulta() {
        if (jCBConsulta == null) {
            jCBConsulta = new JCheckBox();
            jCBConsulta.setText("Consulta");
            jCBConsulta.setMnemonic(KeyEvent.VK_C);
            jCBConsulta.setHorizontalAlignment(SwingConstants.CENTER);
            jCBConsulta.setBounds(new Rectangle(305, 162, 120, 20));
            jCBConsulta.setSelected(false);
        }
        return jCBConsulta;
    }

    /**
     * This method initializes jCBAdm
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBAdm() {
        if (jCBAdm == null) {
            jCBAdm = new JCheckBox();
            jCBAdm.setText("Administrador");
            jCBAdm.setMnemonic(KeyEvent.VK_T);
            jCBAdm.setHorizontalAlignment(SwingConstants.RIGHT);
            jCBAdm.setBounds(new Rectangle(450, 162, 120, 20));
            jCBAdm.setSelected(false);
        }
        return jCBAdm;
    }

    /**
     * This method initializes jGravar
     * 
     * @return javax.swing.JButton
     */
    private JButton getGravar() {
        if (jGravar == null) {
            jGravar = new JButton();
            jGravar.setBounds(new Rectangle(10, 209, 106, 30));
            jGravar.setText("Gravar");
            jGravar.setEnabled(false);
            jGravar.setMnemonic(KeyEvent.VK_G);
            jGravar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // DadosOk becomes false only on paths that also return, so the block below
                    // runs whenever all three checks pass.
                    boolean DadosOk=true;
                    // The code text is selected and focused before validation, so a code error
                    // leaves the cursor ready for a new code. The name and password checks move
                    // focus to their own field instead.
                    jCodUsuar.selectAll(); //Todo o texto é selecionado
                    jCodUsuar.requestFocus(); //Dá foco
                    // Checks run in the order code, name, password and stop at the first failure.
                    // The name is trimmed before testing, but only the password's length is
                    // checked, so a password of spaces passes.
                    if (!Estacionamento.validaNumeroX(jCodUsuar.getText().trim())) {
                        Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código inválido para usuário!");
                        DadosOk=false;
                        return;
                    } else {
                        if (jNomeUsuar.getText().trim().equals("")) {
                            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Nome do usuário inválido!");
                            jNomeUsuar.requestFocus();
                            DadosOk=false;
                            return;
                        } else {
                            if (jSenhaUsuar.getPassword().length == 0) {
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Senha do usuário inválida!");
                                jSenhaUsuar.requestFocus();
                                DadosOk=false;
                                return;
                            }
                        }
                    }

                    if(DadosOk) {
                        // Each permission is stored as the one-letter string S when its box is
                        // checked and N otherwise; Consultar tests for the same S when loading.
                        String Financeiro="N";
                        String Acesso="N";
                        String Consulta="N";
                        String Adm="N";
                        if(jCBFinanceiro.isSelected()) {Financeiro="S";}
                        if(jCBAcesso.isSelected()) {Acesso="S";}
                        if(jCBConsulta.isSelected()) {Consulta="S";}
                        if(jCBAdm.isSelected()) {Adm="S";}
                        // This lookup only decides between UPDATE and INSERT. Dados is sized one
                        // past the requested column count, as in the other handlers, which read
                        // column k from Dados[k].
                        String Sql="SELECT COD_USUAR FROM USUARIOS WHERE COD_USUAR = "+jCodUsuar.getText().trim();
                        String Mensagem="";
                        String Dados[]=new String[2]; //Ver quantidade de campos processados abaixo
                        try {
                            // Example: after loading a user whose stored value is X, leaving the
                            // field untouched sends X unchanged. Typing any other text sends
                            // geraCodigo of that text.
                            String SenhaUsuar=new String(jSenhaUsuar.getPassword());
                            if(!SenhaUsuar.equals(SenhaConsultada)) { //A senha trazida pela consulta não é codificada de novo
                                SenhaUsuar=Estacionamento.geraCodigo(SenhaUsuar);
                            }
                            // Takes the UPDATE branch when lerTabela reports a row for this code
                            // and the INSERT branch otherwise. An exception here is caught by the
                            // outer handler and reported as a read failure.
                            if(Estacionamento.lerTabela(Sql, 1, Dados)) { //Se o código já existir, faz update
                                String UpdateSenha="";
                                // When the box is unchecked, the UPDATE leaves SENHA_USUAR as
                                // stored even if the field was edited. The fragment ends in a
                                // comma because OBS_USUAR always follows it.
                                if(jCBAlterarSenha.isSelected()) {
                                    UpdateSenha="SENHA_USUAR = '"+SenhaUsuar+"', ";
                                }
                                // Single quotes in the name and note are doubled for the SQL
                                // literal, so O'Neil becomes 'O''Neil'. The code goes in unquoted,
                                // after the validaNumeroX check above.
                                Sql="UPDATE USUARIOS SET "+
                                    "NOME_USUAR = '"+jNomeUsuar.getText().trim().replace("'", "''")+"', "+
                                    "FINANCEIRO_USUAR = '"+Financeiro+"', "+
                                    "ACESSO_USUAR = '"+Acesso+"', "+
                                    "CONSULTA_USUAR = '"+Consulta+"', "+
                                    "ADMINISTRADOR_USUAR = '"+Adm+"', "+
                                    UpdateSenha +
                                    "OBS_USUAR = '"+jObsUsuar.getText().trim().replace("'", "''")+"' "+
                                    "WHERE (COD_USUAR = "+jCodUsuar.getText().trim()+");";
                                Mensagem="Código já cadastrado! \n\nConfirma alteração?";
                            } else { //Se for novo código, faz insert
                                // The column list must match the VALUES order: code, name, the
                                // four flags, note, then the possibly encoded password.
                                Sql="INSERT INTO USUARIOS (COD_USUAR, NOME_USUAR, FINANCEIRO_USUAR, ACESSO_USUAR, "+
                                    "CONSULTA_USUAR, ADMINISTRADOR_USUAR, OBS_USUAR, SENHA_USUAR) "+
                                    "VALUES ( "+
                                    jCodUsuar.getText().trim()+", '"+
                                    jNomeUsuar.getText().trim().replace("'", "''")+"', '"+
                                    Financeiro+"', '"+
                                    Acesso+"', '"+
                                    Consulta+"', '"+
                                    Adm+"', '"+
                                    jObsUsuar.getText().trim().replace("'", "''")+"', '"+
                                    SenhaUsuar+"' "+
                                    ");";
                                Mensagem="Código não cadastrado! \n\nConfirma inclusão de novo código?";
                            } //Insert
                            // Nothing is written unless the confirmation dialog returns
                            // YES_OPTION. Choosing No ends the handler with no message and leaves
                            // the form as it is.
                            try {
                                if(Estacionamento.ExecMenuP.Questao.showMsgConf(Estacionamento.ExecMenuP, Mensagem, JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION) {
                                    Estacionamento.executaSql(Sql);
                                }
                            } catch (Exception ex) {
                                // The statement is printed to standard output before the message,
                                // so the SQL that failed can be inspected.
                                System.out.println(Sql);
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao gravar dados");
                            }

                        } catch (Exception ex) {
                            // This outer catch also covers geraCodigo, so an encoding failure is
                            // reported as a table read failure.
                            System.out.println(Sql);
                            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao ler tabela");
                        }
                    } //Dados ok
                }
            });
        }
        return jGravar;
    }

    /**
     * This method initializes jConsultar
     * 
     * @return javax.swing.JButton
     */
    private JButton getConsultar() {
        if (jConsultar == null) {
            jConsultar = new JButton();
            jConsultar.setBounds(new Rectangle(130, 209, 106, 30));
            jConsultar.setText("Consultar");
            jConsultar.setEnabled(false);
            jConsultar.setMnemonic(KeyEvent.VK_U);
            jConsultar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    boolean DadosOk=true;
                    jCodUsuar.selectAll(); //Todo o texto é selecionado
                    jCodUsuar.requestFocus(); //Dá foco
                    // Only the code is validated here. The other fields are overwritten on success
                    // and left untouched when the code is not found.
                    if (!Estacionamento.validaNumeroX(jCodUsuar.getText().trim())) {
                        Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código inválido para usuário!");
                        DadosOk=false;
                        return;
                    }
                    if(DadosOk) {

                        String Sql="SELECT COD_USUAR, NOME_USUAR, OBS_USUAR, SENHA_USUAR, FINANCEIRO_USUAR, ACESSO_USUAR, CONSULTA_USUAR, "+
                            "ADMINISTRADOR_USUAR FROM USUARIOS WHERE COD_USUAR = "+jCodUsuar.getText().trim();
                        // Eight columns are requested and nine slots allocated. The name is read
                        // from Dados[2] and the last flag from Dados[8], so column k comes from
                        // Dados[k] and the code in Dados[1] is not used.
                        String Dados[]=new String[9]; //Ver quantidade de campos processados abaixo
                        try {
                            if(!Estacionamento.lerTabela(Sql, 8, Dados)) { //Se o código não existir
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código não cadastrado!");
                            } else {
                                // The indexes follow the SELECT list: 2 is the name, 3 the note, 4
                                // the stored password, and 5 to 8 the four flags.
                                jNomeUsuar.setText(Dados[2]);
                                jObsUsuar.setText(Dados[3]);
                                // The stored password goes both into the field and into
                                // SenhaConsultada, which lets Gravar recognise it if it is left
                                // unchanged.
                                jSenhaUsuar.setText(Dados[4]);
                                SenhaConsultada=Dados[4];
                                // Any value other than exactly S clears the box, so N, a lowercase
                                // s or any other letter all load as unchecked. jCBAlterarSenha is
                                // not touched, so its state carries over from before the query.
                                if(Dados[5].equals("S")) {jCBFinanceiro.setSelected(true);} else {jCBFinanceiro.setSelected(false);}
                                if(Dados[6].equals("S")) {jCBAcesso.setSelected(true);} else {jCBAcesso.setSelected(false);}
                                if(Dados[7].equals("S")) {jCBConsulta.setSelected(true);} else {jCBConsulta.setSelected(false);}
                                if(Dados[8].equals("S")) {jCBAdm.setSelected(true);} else {jCBAdm.setSelected(false);}
                            }

                        } catch (Exception ex) {
                            System.out.println(Sql);
                            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao consultar dados");
                        }
                    } //Dados ok
                }
            });
        }
        return jConsultar;
    }

    /**
     * This method initializes jExcluir
     * 
     * @return javax.swing.JButton
     */
    private JButton getExcluir() {
        if (jExcluir == null) {
            jExcluir = new JButton();
            jExcluir.setBounds(new Rectangle(250, 209, 106, 30));
            jExcluir.setText("Excluir");
            jExcluir.setEnabled(false);
            jExcluir.setMnemonic(KeyEvent.VK_X);
            jExcluir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    boolean DadosOk=true;
                    jCodUsuar.selectAll(); //Todo o texto é selecionado
                    jCodUsuar.requestFocus(); //Dá foco
                    if (!Estacionamento.validaNumeroX(jCodUsuar.getText().trim())) {
                        Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código inválido para usuário!");
                        DadosOk=false;
                        return;
                    }
                    if(DadosOk) {
                        // Existence is checked first, so an unknown code gets a message instead of
                        // a DELETE that matches no row.
                        String Sql="SELECT COD_USUAR FROM USUARIOS WHERE COD_USUAR = "+jCodUsuar.getText().trim();
                        String Dados[]=new String[2]; //Ver quantidade de campos processados abaixo
                        try {
                            if(!Estacionamento.lerTabela(Sql, 1, Dados)) { //Se o código não existir
                                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Código não cadastrado!");
                            } else { //se existir processa exclusão
                                try {
                                    // Sql is replaced before the dialog, so a failure in either
                                    // the confirmation or the delete prints the DELETE statement.
                                    // The form is not cleared afterwards and still shows the
                                    // removed user.
                                    Sql="DELETE FROM USUARIOS WHERE COD_USUAR = "+jCodUsuar.getText().trim();
                                    if(Estacionamento.ExecMenuP.Questao.showMsgConf(Estacionamento.ExecMenuP, "Confirma exclusão?", JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION) {
                                        Estacionamento.executaSql(Sql);
                                    }
                                } catch (Exception ex) {
                                    System.out.println(Sql);
                                    Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao excluir dados");
                                }
                            }
                        } catch (Exception ex) {
                            System.out.println(Sql);
                            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP, "Falha ao ler tabela");
                        }
                    } //Dados ok
                }
            });
        }
        return jExcluir;
    }

    /**
     * This method initializes jLimpar
     * 
     * @return javax.swing.JButton
     */
    private JButton getJLimpar() {
        if (jLimpar == null) {
            jLimpar = new JButton();
            jLimpar.setBounds(new Rectangle(370, 209, 106, 30));
            jLimpar.setMnemonic(KeyEvent.VK_P);
            jLimpar.setText("Limpar");
            jLimpar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Both helpers receive jPanel, which holds every text field and checkbox of
                    // the form, including the password field and Alterar senha. The buttons sit on
                    // the content pane outside it.
                    Estacionamento.LimpaTextField(jPanel);
                    Estacionamento.LimpaCheckBox(jPanel);
                    // Focusing the code field fires its focusGained handler, which sets the three
                    // data buttons for whatever the code field now holds.
                    jCodUsuar.requestFocus();
                }
            });
        }
        return jLimpar;
    }

    /**
     * This method initializes jFechar
     * 
     * @return javax.swing.JButton
     */
    private JButton getJFechar() {
        if (jFechar == null) {
            jFechar = new JButton();
            jFechar.setBounds(new Rectangle(490, 209, 106, 30));
            jFechar.setText("Fechar");
            jFechar.setMnemonic(KeyEvent.VK_E);
            jFechar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // dispose closes only this internal frame, and the form's contents go with it.
                    dispose();
                }
            });
        }
        return jFechar;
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
            // The panel's height of 192 starting at y=11 ends at 203, just above the button row at
            // 209 on the content pane.
            jPanel.setBounds(new Rectangle(10, 11, 585, 192));
            // The titled border frames only the data fields, because the buttons are added to the
            // content pane, not to this panel.
            jPanel.setBorder(BorderFactory.createTitledBorder(null, "Dados do usuário", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
            jPanel.add(getLabelCodUsuar(), null);
            jPanel.add(getCodUsuar(), null);
            jPanel.add(getLabelNomeUsuar(), null);
            jPanel.add(getNomeUsuar(), null);
            jPanel.add(getLabelSenhaUsuar(), null);
            jPanel.add(getSenhaUsuar(), null);
            jPanel.add(getCBAlterarSenha(), null);
            jPanel.add(getLabelObsUsuar(), null);
            jPanel.add(getObsUsuar(), null);
            jPanel.add(getCBFinanceiro(), null);
            jPanel.add(getCBAcesso(), null);
            jPanel.add(getCBConsulta(), null);
            jPanel.add(getCBAdm(), null);
        }
        return jPanel;
    }

}
