/*
 * A modeless Swing dialog that takes a combined user code and password, a price table code and an
 * entry/exit code, and checks the user against the USUARIOS table through the static helpers of
 * Estacionamento. Each component is built lazily by its getter, chained from initialize through
 * getJContentPane and getJPanel, so it is created once. When the Entrar handler succeeds, it
 * replaces the session values held in Estacionamento's static fields, updates the main menu labels
 * and which options are enabled from the returned flags, records a logout for any previous user
 * and a login for the new one, and closes. The Sair button ends the whole program after the user
 * confirms.
 */
package solratia.estacionamento;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class Login extends JDialog{

  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  
  private JLabel jLabelCodAcesso = null;
  /**
   * Expects three characters of user code followed by the password, as in the tooltip; the Entrar
   * handler splits the text at index 3.
   */
  public  JPasswordField jCodAcesso = null;

  private JLabel jLabelCodTabP = null;
  public  JTextField jCodTabP = null;
  
  private JLabel jLabelCodEntSai = null;
  public  JTextField jCodEntSai = null;
  
  //Botões
  JButton jEntrar = null;
  private JButton jSair = null;
  
  private JPanel jPanel = null;
  
  
  /**
   * Largura and Altura are the width and height of the area the dialog is centered in.
   */
  public Login(int Largura, int Altura){
      
    super();
    
    initialize(Largura, Altura);
  } 
  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize(int Largura, int Altura) {
    // The size must be set before the location, because the centering reads getWidth and
    // getHeight; with 1024 by 768 the dialog is placed at (284, 270), since integer division drops
    // the half pixel of (768 - 227) / 2.
    this.setSize(456, 227);
    // Centralizar na tela
    this.setLocation((Largura - this.getWidth())/2, (Altura - this.getHeight())/2);
    this.setTitle("Login do usuário"); 
    // Being non-modal, showing this dialog does not block the caller while the user types.
    this.setModal(false);
    this.setContentPane(getJContentPane());
  }


  
  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (this.jContentPane == null) {
      this.jContentPane = new JPanel();
      // With a null layout nothing is positioned automatically, so every child carries its own
      // setBounds, and setColumns has no effect on placement.
      this.jContentPane.setLayout(null);
      this.jContentPane.add(getJPanel(), null);
      this.jContentPane.add(getEntrar(), null);
      this.jContentPane.add(getSair(), null);
    } 
    return this.jContentPane;
  }
  /**
   * This method initializes jLabelCodAcesso   
   *  
   * @return javax.swing.JLabel  
   */
  private JLabel getLabelCodAcesso() {
    if (this.jLabelCodAcesso == null) {
      this.jLabelCodAcesso = new JLabel();
      this.jLabelCodAcesso.setText("Código de acesso:");
      this.jLabelCodAcesso.setBounds(new Rectangle(12, 15, 144, 30));
    } 
    return this.jLabelCodAcesso;
  }
  
  /**
   * This method initializes jCodAcesso 
   *  
   * @return javax.swing.JPasswordField 
   */
  private JPasswordField getCodAcesso() {
    if (this.jCodAcesso == null) {
      this.jCodAcesso = new JPasswordField();
      this.jCodAcesso.setColumns(30);
      this.jCodAcesso.setBounds(new Rectangle(159, 15, 250, 30));
      this.jCodAcesso.setToolTipText("Digite seu código usuário combinado com a senha (CCCSenha)");
      // These listeners read jEntrar only when events fire; by then getJContentPane has created
      // it, right after this panel.
      this.jCodAcesso.addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
          // Entrar stays enabled only while the password field holds at least one character.
          jEntrar.setEnabled(jCodAcesso.getPassword().length != 0);
        }
        // keyTyped arrives before keyReleased, so on Enter the button state still reflects the
        // text as it was before that key.
        public void keyTyped(KeyEvent e) {
          if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            jEntrar.doClick();  // fire action event only if enabled 
          }
        }
      });
      // Focus changes apply the same non-empty rule, so the button state matches the field
      // whenever focus enters or leaves it.
      this.jCodAcesso.addFocusListener(new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          jEntrar.setEnabled(jCodAcesso.getPassword().length != 0);
        }

        public void focusGained(FocusEvent e) {
          jEntrar.setEnabled(jCodAcesso.getPassword().length != 0);
        }
      });
    } 
    return this.jCodAcesso;
  }  
  /**
   * This method initializes jLabelCodTabP   
   *  
   * @return javax.swing.JLabel  
   */
  private JLabel getLabelCodTabP() {
    if (this.jLabelCodTabP == null) {
      this.jLabelCodTabP = new JLabel();
      this.jLabelCodTabP.setText("Tabela de preços:");
      this.jLabelCodTabP.setBounds(new Rectangle(12, 50, 144, 30));
    } 
    return this.jLabelCodTabP;
  }

  /**
   * This method initializes jCodTabP 
   *  
   * @return javax.swing.JTextField 
   */
  private JTextField getCodTabP() {
    if (this.jCodTabP == null) {
      this.jCodTabP = new JTextField();
      this.jCodTabP.setHorizontalAlignment(SwingConstants.CENTER);
      this.jCodTabP.setColumns(30);
      this.jCodTabP.setToolTipText("Digite o código da tabela de preços a ser aplicada");
      // The narrow 38 pixel width only fits a short code.
      this.jCodTabP.setBounds(new Rectangle(159, 50, 38, 30));
    } 
    return this.jCodTabP;
  }
  /**
   * This method initializes jLabelCodEntSai   
   *  
   * @return javax.swing.JLabel  
   */
  private JLabel getLabelCodEntSai() {
    if (this.jLabelCodEntSai == null) {
      this.jLabelCodEntSai = new JLabel();
      this.jLabelCodEntSai.setText("Código da entrada/saída:");
      this.jLabelCodEntSai.setBounds(new Rectangle(12, 85, 144, 30));
    } 
    return this.jLabelCodEntSai;
  }

  /**
   * This method initializes jCodEntSai 
   *  
   * @return javax.swing.JTextField 
   */
  private JTextField getCodEntSai() {
    if (this.jCodEntSai == null) {
      this.jCodEntSai = new JTextField();
      this.jCodEntSai.setHorizontalAlignment(SwingConstants.CENTER);
      this.jCodEntSai.setColumns(30);
      // Starts one pixel further right than the price table field above it.
      this.jCodEntSai.setBounds(new Rectangle(160, 85, 38, 30));
      this.jCodEntSai.setToolTipText("Digite o código da entrada/saida do estacionamento");
    } 
    return this.jCodEntSai;
  }
  
  /**
   * This method initializes jEntrar 
   *  
   * @return javax.swing.JButton  
   */
  private JButton getEntrar() {
    if (this.jEntrar == null) {
      this.jEntrar = new JButton();
      this.jEntrar.setBounds(new Rectangle(14, 155, 200, 30));
      this.jEntrar.setText("Entrar");
      this.jEntrar.setMnemonic(KeyEvent.VK_E);
      this.jEntrar.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Turns the password char array into a String so that substring can split it.
          String CodAcesso = new String(jCodAcesso.getPassword());
          String SenhaUsuar = "";
          int    CodUsuar    = 0;
      
          boolean DadosOk = true;
        
          // At least three characters are required. For "007abc" the user code is 7 and "abc" is
          // passed to geraCodigo; for "007" alone SenhaUsuar stays empty; "07" is rejected.
          if (CodAcesso.length() >= 3){
            if (CodAcesso.length() > 3){
              SenhaUsuar = Estacionamento.geraCodigo(CodAcesso.substring(3, CodAcesso.length()));
            }
            // The first three characters must pass validaNumeroX before Integer.parseInt reads
            // them as the user code.
            if (!Estacionamento.validaNumeroX(CodAcesso.substring(0, 3))){
              Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Código de acesso inválido!");
              jCodAcesso.selectAll();
              jCodAcesso.requestFocus();
              DadosOk = false;
              return;
            }
            else{
              CodUsuar = Integer.parseInt(CodAcesso.substring(0, 3));
            }
          }
          else{
            Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Código de acesso inválido!\no Formato correto é: CCCSenha");
            jCodAcesso.selectAll();
            jCodAcesso.requestFocus();
            DadosOk = false;
            return;
          }

          // Both codes are checked after trimming, and the same trimmed text is what gets stored
          // in the session fields below.
          if (!Estacionamento.validaNumeroX(jCodTabP.getText().trim())){
            Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Código da tabela de preços inválida!");
            jCodTabP.selectAll();
            jCodTabP.requestFocus();
            DadosOk = false;
            return;
          }
        
          if (!Estacionamento.validaNumeroX(jCodEntSai.getText().trim())){
            Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Código da entrada/saída inválida!");
            jCodEntSai.selectAll();
            jCodEntSai.requestFocus();
            DadosOk = false;
            return;
          }
        
          if (DadosOk){
          
            // Lê os dados baseado no código do usuário e senha cadastrada              
            try{
              // Builds the query from the numeric user code and the value returned by geraCodigo,
              // asking for the name and four flag columns.
              String Sql = new StringBuffer("SELECT NOME_USUAR, FINANCEIRO_USUAR, ACESSO_USUAR, CONSULTA_USUAR, ADMINISTRADOR_USUAR ").append("FROM USUARIOS ").append("WHERE COD_USUAR   = ").append(CodUsuar).append(" AND SENHA_USUAR = '").append(SenhaUsuar).append("';").toString();
              // Dados retornados
              String Dados[] = new String[6];
              // The code reads Dados[1] to Dados[5] as the five columns in query order: name,
              // financial, access, consultation and administrator.
              if (Estacionamento.lerTabela(Sql, 5, Dados)){
                // The previous session values are kept so they can be restored if IniciaEntSai
                // fails, or logged out if it succeeds.
                String CodEstacAnter  = null;
                String CodUsuarAnter  = null;
                String NomeUsuarAnter = null;
                if (Estacionamento.COD_ESTAC != null)  CodEstacAnter = Estacionamento.COD_ESTAC;
                if (Estacionamento.COD_USUAR != null)  CodUsuarAnter = Estacionamento.COD_USUAR;
                if (Estacionamento.NOME_USUAR != null) NomeUsuarAnter = Estacionamento.NOME_USUAR;
                String CodTabPAnter   = Estacionamento.COD_TABP;
                String CodEntSaiAnter = Estacionamento.COD_ENTSAI;
                // The new values go into the static fields before IniciaEntSai runs, so that call
                // sees the codes typed here.
                Estacionamento.COD_USUAR  = String.valueOf(CodUsuar);
                Estacionamento.NOME_USUAR = Dados[1];
                Estacionamento.COD_TABP   = jCodTabP.getText().trim();
                Estacionamento.COD_ENTSAI = jCodEntSai.getText().trim();
                if (Estacionamento.IniciaEntSai()){
                  // The menu labels change only after IniciaEntSai accepts the entry/exit code.
                  Estacionamento.ExecMenuP.jTabelaPreco.setText(new StringBuffer("Tabela: ").append(Estacionamento.COD_TABP).toString());
                  Estacionamento.ExecMenuP.jNomeUsuar.setText(new StringBuffer("Usuário: (").append(CodUsuar).append(") ").append(Estacionamento.NOME_USUAR).toString());
                  // Atualiza o acesso as opções dependendo da autenticação: S Sim, N Não
                  if (Dados[2].equals("S")) {
                    // Dados[2], the financial flag, must equal "S" exactly; any other value, such
                    // as "s" or "N", disables the report menu and the access list.
                    Estacionamento.ExecMenuP.OpcaoRelatorio.setEnabled(true);
                    Estacionamento.ExecMenuP.ItemListaAcesso.setEnabled(true);
                  }
                  else {
                    Estacionamento.ExecMenuP.OpcaoRelatorio.setEnabled(false);
                    Estacionamento.ExecMenuP.ItemListaAcesso.setEnabled(false);
                  }
                  if (Dados[3].equals("S") || Dados[4].equals("S")) { // Acesso ou Consulta abrem o controle de acessos
                    // Either the access flag Dados[3] or the consultation flag Dados[4] equal to
                    // "S" is enough to enable the access control item.
                    Estacionamento.ExecMenuP.ItemAcesso.setEnabled(true);
                  }
                  else {                                                           
                    Estacionamento.ExecMenuP.ItemAcesso.setEnabled(false);
                  }
                  if (Dados[5].equals("S")) {
                    // Dados[5], the administrator flag, enables the administration menu and the
                    // user control item.
                    Estacionamento.ExecMenuP.OpcaoAdm.setEnabled(true);
                    Estacionamento.ExecMenuP.ItemControleUsuarios.setEnabled(true);
                  }
                  else {                                                           
                    Estacionamento.ExecMenuP.OpcaoAdm.setEnabled(false);
                    Estacionamento.ExecMenuP.ItemControleUsuarios.setEnabled(false);
                  }
                  // The previous user is logged out before the new login is recorded, using the
                  // station code saved before IniciaEntSai; the login uses the current COD_ESTAC.
                  if (CodUsuarAnter != null) Estacionamento.LoginLogout(CodEstacAnter, CodUsuarAnter, NomeUsuarAnter, "LOGOUT"); 
                  Estacionamento.LoginLogout(Estacionamento.COD_ESTAC, Estacionamento.COD_USUAR, Estacionamento.NOME_USUAR, "LOGIN"); 
                  // The dialog closes only on this path; every failure leaves it open for another
                  // try.
                  dispose();
                }
                else { // Entrada/saída não cadastrada: o usuário anterior continua
                  // Puts back the four values saved above, so the session that was active before
                  // this attempt stays in force.
                  Estacionamento.COD_USUAR  = CodUsuarAnter;
                  Estacionamento.NOME_USUAR = NomeUsuarAnter;
                  Estacionamento.COD_TABP   = CodTabPAnter;
                  Estacionamento.COD_ENTSAI = CodEntSaiAnter;
                }
              } 
              else{
                // lerTabela returned false, meaning no row matched this user code and password.
                Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Usuário não cadastrado ou senha não confere!");
                jCodAcesso.selectAll();
                jCodAcesso.requestFocus();
              }
            } 
            catch (Exception ex) {
              // Any exception from the query or the menu updates lands here, with the same message
              // in every case.
              Estacionamento.ExecMenuP.Questao.showMsg(jContentPane, "Falha ao ler tabela");
              jCodAcesso.selectAll();
              jCodAcesso.requestFocus();
            }
          }
        }
      });
    } 
    return this.jEntrar;
  }
    
  /**
   * This method initializes jSair 
   *  
   * @return javax.swing.JButton  
   */
  private JButton getSair() {
    if (this.jSair == null) {
      this.jSair = new JButton();
      this.jSair.setBounds(new Rectangle(237, 155, 200, 30));
      this.jSair.setText("Fechar o programa");
      this.jSair.setMnemonic(KeyEvent.VK_F);
      this.jSair.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if (Estacionamento.ExecMenuP.Questao.showMsgConf(jContentPane, "Sair do programa agora?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
            // A logout is recorded only when a station, a user code and a name are all set, which
            // is the state a successful login leaves.
            if (Estacionamento.COD_ESTAC != null && Estacionamento.COD_USUAR != null && Estacionamento.NOME_USUAR != null)  Estacionamento.LoginLogout(Estacionamento.COD_ESTAC, Estacionamento.COD_USUAR, Estacionamento.NOME_USUAR, "LOGOUT");                
            dispose();
            // Ends the JVM, closing every other window of the program as well.
            System.exit(0);
          }
        }
      });
    } 
    return this.jSair;
  }
          
  /**
   * This method initializes jPanel 
   *  
   * @return javax.swing.JPanel 
   */
  private JPanel getJPanel() {
    if (this.jPanel == null) {
      this.jPanel = new JPanel();
      this.jPanel.setLayout(null);
      // The labels and fields added below are positioned relative to this panel, not to the
      // content pane.
      this.jPanel.setBounds(new Rectangle(14, 15, 423, 129));
      this.jPanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
      this.jPanel.add(getLabelCodAcesso(), null);
      this.jPanel.add(getCodAcesso(), null);
      this.jPanel.add(getLabelCodTabP(), null);
      this.jPanel.add(getCodTabP(), null);
      this.jPanel.add(getLabelCodEntSai(), null);
      this.jPanel.add(getCodEntSai(), null);
    } 
    return this.jPanel;
  }  
}  //  @jve:decl-index=0:visual-constraint="10,10"
