/*
 * Builds an internal Swing window where the user sets date, time and code ranges and picks one of
 * five report types, then turns those inputs into a SQL query and hands it to geraRelatorio. Every
 * component is created lazily by its getter, and initialize builds the whole tree in one chain
 * through getJPanelP, getJContentPane and getJPanel, which also groups the radio buttons. Clicking
 * the generate button checks the codes and dates, converts DD/MM/AAAA dates into quoted AAAA-MM-DD
 * literals or null, picks the stored routine for the chosen radio button, and shows any returned
 * message or exception through Estacionamento.ExecMenuP.Questao.showMsg. ENTER is added as a
 * forward focus key so the user can step from field to field.
 */
package solratia.estacionamento;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

/**
 * Window for choosing report filters; all layout uses absolute pixel rectangles, so sizes and
 * positions below depend on one another.
 */
public class ListaAcesso extends JInternalFrame {

  private static final long serialVersionUID = 1L;
  /**
   * Each component field starts null and is filled exactly once by its matching getter, which
   * returns the same instance on later calls.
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
  private JRadioButton jRBListaAcesso = null;
  private JRadioButton jRBListaAcessoBaixados = null;
  private JRadioButton jRBListaAcessoNBaixados = null;
  private JRadioButton jRBListaResumoAcesso = null;
  private JRadioButton jRBListaFechamento = null;
  /**
   * Created with the frame; getJPanel adds the five radio buttons to it so that selecting one
   * deselects the others.
   */
  private ButtonGroup groupOpcaoLista = new ButtonGroup();
  private JButton jGeraLista = null;
  private JButton jFechar = null;
  private JPanel jPanel = null;

  /**
   * This method initializes
   * 
   */
  public ListaAcesso() {
    super();
    // Builds the full component tree and window settings; must run before the frame is shown.
    initialize();
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    // Fixed at 760x240, matching the maximum size and the disabled resize, because children are
    // placed by pixel: the selection panel spans x 12 to 736 and the buttons end at y 193.
    this.setBounds(new java.awt.Rectangle(10,10,760,240));
    this.setMaximumSize(new java.awt.Dimension(760,240));
    // This single call creates every component through the getter chain getJPanelP,
    // getJContentPane, getJPanel and the two button getters.
    this.setContentPane(getJPanelP());
    this.setClosable(true);
    this.setMaximizable(false);
    this.setResizable(false);
    this.setTitle("Lista de acessos e fechamento");
    
    // ENTER also moves the focus to the next field
    Set foco = 
    new HashSet(this.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
    // getFocusTraversalKeys returns an unmodifiable set, so the keys are copied into a HashSet
    // before ENTER is added.
    foco.add(AWTKeyStroke.getAWTKeyStroke("pressed ENTER"));
    // Components that do not define their own forward keys inherit this set from the frame, so
    // ENTER moves to the next field as TAB does.
    this.setFocusTraversalKeys(
      KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,foco);
  }
  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      // Null layout: each child is placed only by its own setBounds rectangle.
      jContentPane.setLayout(null);
      // getJPanel runs before getGeraLista, so the text fields and radio buttons that the generate
      // listener reads already exist.
      jContentPane.add(getJPanel());
      jContentPane.add(getGeraLista());
      jContentPane.add(getJFechar());
    }
    return jContentPane;
  }

  /**
   * This method initializes jLabelDataIni
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelDataIni() {
    if (jLabelDataIni == null) {
      jLabelDataIni = new JLabel();
      jLabelDataIni.setText("Data inicial:");
      // Labels sit at x 11 to 12 and fields at x 79, in two rows at y 27 (initial values) and y 62
      // (final values).
      jLabelDataIni.setBounds(new java.awt.Rectangle(11,27,65,30));
    }
    return jLabelDataIni;
  }

  /**
   * This method initializes jDataIni
   *
   * @return javax.swing.JTextField
   */
  private JTextField getDataIni() {
    if (jDataIni == null) {
      jDataIni = new JTextField();
      jDataIni.setColumns(10);
      jDataIni.setHorizontalAlignment(JTextField.CENTER);
      jDataIni.setBounds(new java.awt.Rectangle(79,27,114,30));
      jDataIni.setToolTipText("Digite aqui a data inicial para gerar o relatório - Formato: DD/MM/AAAA");
      // Starts with the text from Estacionamento.DataHoje(); the generate listener accepts either
      // empty text or exactly 10 characters here.
      jDataIni.setText(Estacionamento.DataHoje());
    }
    return jDataIni;
  }

  /**
   * This method initializes jLabelDataFim
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelDataFim() {
    if (jLabelDataFim == null) {
      jLabelDataFim = new JLabel();
      jLabelDataFim.setText("Data final:");
      jLabelDataFim.setBounds(new java.awt.Rectangle(12,62,65,30));
    }
    return jLabelDataFim;
  }

  /**
   * This method initializes jDataFim
   *
   * @return javax.swing.JTextField
   */
  private JTextField getDataFim() {
    if (jDataFim == null) {
      jDataFim = new JTextField();
      jDataFim.setColumns(10);
      jDataFim.setHorizontalAlignment(JTextField.CENTER);
      jDataFim.setBounds(new java.awt.Rectangle(79,62,114,30));
      jDataFim.setToolTipText("Digite aqui a data final para gerar o relatório - Formato: DD/MM/AAAA");
      // Same default as the initial date, so with no edits both ends of the range use the same
      // day.
      jDataFim.setText(Estacionamento.DataHoje());
    }
    return jDataFim;
  }

  /**
   * This method initializes jLabelHoraIni
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelHoraIni() {
    if (jLabelHoraIni == null) {
      jLabelHoraIni = new JLabel();
      jLabelHoraIni.setText("Hora inicial:");
      jLabelHoraIni.setBounds(new java.awt.Rectangle(239,27,66,30));
    }
    return jLabelHoraIni;
  }

  /**
   * This method initializes jHoraIni
   *
   * @return javax.swing.JTextField
   */
  private JTextField getHoraIni() {
    if (jHoraIni == null) {
      jHoraIni = new JTextField();
      jHoraIni.setColumns(10);
      jHoraIni.setToolTipText("Digite aqui a hora inicial para gerar o relatório - Formato: HH:MM:SS");
      jHoraIni.setHorizontalAlignment(JTextField.CENTER);
      jHoraIni.setBounds(new java.awt.Rectangle(307,27,114,30));
      // Together with the 23:59:59 default of the final hour, the default range covers a whole
      // day; hour text is sent as typed, only with quotes doubled.
      jHoraIni.setText("00:00:00");
    }
    return jHoraIni;
  }

  /**
   * This method initializes jLabelHoraFim
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelHoraFim() {
    if (jLabelHoraFim == null) {
      jLabelHoraFim = new JLabel();
      jLabelHoraFim.setText("Hora final:");
      jLabelHoraFim.setBounds(new java.awt.Rectangle(238,62,66,30));
    }
    return jLabelHoraFim;
  }

  /**
   * This method initializes jHoraFim
   *
   * @return javax.swing.JTextField
   */
  private JTextField getHoraFim() {
    if (jHoraFim == null) {
      jHoraFim = new JTextField();
      jHoraFim.setColumns(10);
      jHoraFim.setToolTipText("Digite aqui a hora final para gerar o relatório - Formato: HH:MM:SS");
      jHoraFim.setHorizontalAlignment(JTextField.CENTER);
      jHoraFim.setBounds(new java.awt.Rectangle(307,62,114,30));
      // Upper bound of the default whole-day range; sent inside single quotes as the fourth
      // routine argument.
      jHoraFim.setText("23:59:59");
    }
    return jHoraFim;
  }

  /**
   * This method initializes jLabelCodIni
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelCodIni() {
    if (jLabelCodIni == null) {
      jLabelCodIni = new JLabel();
      jLabelCodIni.setText("Código inicial:");
      jLabelCodIni.setBounds(new java.awt.Rectangle(463,27,78,30));
    }
    return jLabelCodIni;
  }

  /**
   * This method initializes jCodIni
   *
   * @return javax.swing.JTextField
   */
  private JTextField getCodIni() {
    if (jCodIni == null) {
      jCodIni = new JTextField();
      jCodIni.setHorizontalAlignment(JTextField.CENTER);
      jCodIni.setColumns(10);
      jCodIni.setToolTipText("Digite aqui o código inicial para gerar o relatório - Valor mínimo 1 e máximo 999999999");
      jCodIni.setBounds(new java.awt.Rectangle(543,27,114,30));
      // Defaults 1 and 999999999 span the range the tooltip states; the listener checks this text
      // with Estacionamento.validaNumeroX before it is placed unquoted into the SQL.
      jCodIni.setText("1");
    }
    return jCodIni;
  }

  /**
   * This method initializes jLabelCodFim
   *
   * @return javax.swing.JLabel
   */
  private JLabel getLabelCodFim() {
    if (jLabelCodFim == null) {
      jLabelCodFim = new JLabel();
      jLabelCodFim.setText("Código final:");
      jLabelCodFim.setBounds(new java.awt.Rectangle(462,62,78,30));
    }
    return jLabelCodFim;
  }

  /**
   * This method initializes jCodFim
   *
   * @return javax.swing.JTextField
   */
  private JTextField getCodFim() {
    if (jCodFim == null) {
      jCodFim = new JTextField();
      jCodFim.setHorizontalAlignment(JTextField.CENTER);
      jCodFim.setColumns(10);
      jCodFim.setToolTipText("Digite aqui o código final para gerar o relatório - Valor mínimo 1 e máximo 999999999");
      jCodFim.setBounds(new java.awt.Rectangle(543,62,114,30));
      // Upper end of the default code range; passed as the sixth argument of every routine call.
      jCodFim.setText("999999999");
    }
    return jCodFim;
  }

  /**
   * This method initializes jRBListaAcesso
   *
   * @return javax.swing.JRadioButton
   */
  private JRadioButton getRBListaAcesso() {
    if (jRBListaAcesso == null) {
      jRBListaAcesso = new JRadioButton();
      jRBListaAcesso.setText("Lista todos os acessos");
      jRBListaAcesso.setMnemonic(KeyEvent.VK_C);
      jRBListaAcesso.setToolTipText("Lista todos os acessos, selecionando pela data da entrada do veículo");
      jRBListaAcesso.setBounds(new java.awt.Rectangle(7,100,160,20));
      // Selected from the start so the button group always has one choice when the report is
      // generated.
      jRBListaAcesso.setSelected(true);
    }
    return jRBListaAcesso;
  }

  /**
   * This method initializes jRBListaAcessoBaixados
   *
   * @return javax.swing.JRadioButton
   */
  private JRadioButton getRBListaAcessoBaixados() {
    if (jRBListaAcessoBaixados == null) {
      jRBListaAcessoBaixados = new JRadioButton();
      jRBListaAcessoBaixados.setText("Lista baixados");
      jRBListaAcessoBaixados.setMnemonic(KeyEvent.VK_B);
      jRBListaAcessoBaixados.setBounds(new java.awt.Rectangle(172,100,110,20));
      jRBListaAcessoBaixados.setToolTipText("Lista apena os acessos já baixados, selecionando pela data da saída do veículo");
    }
    return jRBListaAcessoBaixados;
  }

  /**
   * This method initializes jRBListaAcessoNBaixados
   *
   * @return javax.swing.JRadioButton
   */
  private JRadioButton getRBListaAcessoNBaixados() {
    if (jRBListaAcessoNBaixados == null) {
      jRBListaAcessoNBaixados = new JRadioButton();
      jRBListaAcessoNBaixados.setText("Lista não baixados");
      jRBListaAcessoNBaixados.setMnemonic(KeyEvent.VK_N);
      jRBListaAcessoNBaixados.setBounds(new java.awt.Rectangle(287,100,134,20));
      jRBListaAcessoNBaixados.setToolTipText("Lista veículos não baixados, selecionando pela data da entrada");
    }
    return jRBListaAcessoNBaixados;
  }

  /**
   * This method initializes jRBListaResumoAcesso
   *
   * @return javax.swing.JRadioButton
   */
  private JRadioButton getRBListaResumoAcesso() {
    if (jRBListaResumoAcesso == null) {
      jRBListaResumoAcesso = new JRadioButton();
      jRBListaResumoAcesso.setText("Resumo das estadias");
      jRBListaResumoAcesso.setMnemonic(KeyEvent.VK_T);
      jRBListaResumoAcesso.setBounds(new java.awt.Rectangle(426,100,151,20));
      jRBListaResumoAcesso.setToolTipText("Resumo das estadias já baixadas, selecionando pela data da saída");
    }
    return jRBListaResumoAcesso;
  }

  /**
   * This method initializes jRBListaFechamento
   *
   * @return javax.swing.JRadioButton
   */
  private JRadioButton getRBListaFechamento() {
    if (jRBListaFechamento == null) {
      jRBListaFechamento = new JRadioButton();
      jRBListaFechamento.setText("Lista fechamentos");
      jRBListaFechamento.setMnemonic(KeyEvent.VK_H);
      jRBListaFechamento.setBounds(new java.awt.Rectangle(582,100,133,20));
      // Enabled only while Estacionamento.noDEMO is true; while disabled it cannot be picked, so
      // the final else branch of the listener is reached only when this button is selected.
      jRBListaFechamento.setEnabled(Estacionamento.noDEMO);
      jRBListaFechamento.setToolTipText("Lista apenas os acessos já fechados, selecionando pela data do seu fechamento");
    }
    return jRBListaFechamento;
  }

  /**
   * This method initializes jGeraLista
   *
   * @return javax.swing.JButton
   */
  private JButton getGeraLista() {
    if (jGeraLista == null) {
      jGeraLista = new JButton();
      jGeraLista.setBounds(new java.awt.Rectangle(12,163,250,30));
      jGeraLista.setText("Gerar relatório");
      jGeraLista.setMnemonic(KeyEvent.VK_G);
      // Reads every field, validates, builds the SQL for the chosen report and runs it through
      // geraRelatorio; any failure shows a message and leaves the window open.
      jGeraLista.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          
          boolean DadosOk = true;
  
          // Codes are checked first; on failure the message is shown, focus returns to the bad
          // field and the method returns before any date is read.
          if (!Estacionamento.validaNumeroX(jCodIni.getText().trim())){
            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
            "Código inicial invalido!");
            jCodIni.requestFocus();
            DadosOk = false;
            return;
          }
          if (!Estacionamento.validaNumeroX(jCodFim.getText().trim())){
            Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
            "Código final invalido!");
            jCodFim.requestFocus();
            DadosOk = false;
            return;
          }
          
          String NOME_RELATORIO = "";
          String DATA_INI = jDataIni.getText().trim();
          // DATA_INI keeps the typed text for the report header, while DATA_INI_SQL is rewritten
          // below into the SQL literal.
          String DATA_INI_SQL = jDataIni.getText().trim();
          String DATA_FIM = jDataFim.getText().trim();
          String DATA_FIM_SQL = jDataFim.getText().trim();
          String HORA_INI = jHoraIni.getText().trim();
          String HORA_FIM = jHoraFim.getText().trim();
          String COD_INI = jCodIni.getText().trim();
          String COD_FIM = jCodFim.getText().trim();
          // quotes doubled for use inside SQL string literals
          String HORA_INI_SQL = HORA_INI.replace("'", "''");
          // Hours are not checked for format; doubling each single quote keeps the text inside the
          // literal it is wrapped in below.
          String HORA_FIM_SQL = HORA_FIM.replace("'", "''");

          // Empty date: the header shows "-" and the routine receives the bare SQL keyword null
          // rather than a quoted string.
          if (DATA_INI_SQL.equals("")){
            DATA_INI = "-";
            DATA_INI_SQL = "null";
          } else {
            // Only the length is checked; any 10-character text is rearranged by position,
            // characters 6 to 9 becoming the year, 3 to 4 the month and 0 to 1 the day, so
            // DD/MM/AAAA turns into 'AAAA-MM-DD' with the separators at positions 2 and 5 dropped.
            if (DATA_INI_SQL.length() != 10){
              Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
              "Data inicial invalida!\nO formato correto é: DD/MM/AAAA");
              jDataIni.requestFocus();
              DadosOk = false;
              return;
            } else {
              //AAAA-MM-DD
              DATA_INI_SQL = DATA_INI_SQL.substring(6,10)
              +"-"+DATA_INI_SQL.substring(3,5)
              +"-"+DATA_INI_SQL.substring(0,2);
              
              //coloca entre aspas simples
              DATA_INI_SQL="'"+DATA_INI_SQL.replace("'", "''")+"'";
            }
          }

          // Same handling as the initial date: empty text becomes "-" and null, a length other
          // than 10 stops with a message, otherwise positions are rearranged into a quoted
          // AAAA-MM-DD literal.
          if (DATA_FIM_SQL.equals("")){
            DATA_FIM = "-";
            DATA_FIM_SQL = "null";
          } else {
            if (DATA_FIM_SQL.length() != 10){
              Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
              "Data final invalida!\n o Formato correto é: DD/MM/AAAA");
              jDataFim.requestFocus();
              DadosOk = false;
              return;
            } else {
              //AAAA-MM-DD
              DATA_FIM_SQL = DATA_FIM_SQL.substring(6,10)
              +"-"+DATA_FIM_SQL.substring(3,5)
              +"-"+DATA_FIM_SQL.substring(0,2);
              
              //coloca entre aspas simples
              DATA_FIM_SQL="'"+DATA_FIM_SQL.replace("'", "''")+"'";
            }
          }
          
          // Each failed check above returns early, so this block runs only when all checks passed.
          if (DadosOk == true){

            String Sql = "";
            // Passed unchanged to gerarRelatorio for all five report choices.
            String Tipo = "View";
            String NomeRelatorio = "";
            
            // Every branch calls a routine with six arguments in the same order: initial date,
            // final date, initial hour, final hour, initial code, final code; with empty dates and
            // default values this gives SELECT LA.* FROM LISTA_ACESSOS(null, null, '00:00:00',
            // '23:59:59', 1, 999999999) LA.
            if (jRBListaAcesso.isSelected() == true){
              //LISTA_ACESSOS (DATA_INI,DATA_FIM,HORA_INI,
              //                 HORA_FIM,COD_INI,COD_FIM)
              Sql = "SELECT LA.* FROM LISTA_ACESSOS("
                +DATA_INI_SQL+", "
                +DATA_FIM_SQL+", "
                +"'"+HORA_INI_SQL+"', "
                +"'"+HORA_FIM_SQL+"', "
                +COD_INI+", "
                +COD_FIM+") LA";

              NOME_RELATORIO = jRBListaAcesso.getText().trim();
              // NOME_RELATORIO carries the radio button caption as the report title, while
              // NomeRelatorio names the report layout; every choice except the summary shares
              // "ListaAcessos".
              NomeRelatorio = "ListaAcessos";
              
            } else if (jRBListaAcessoBaixados.isSelected() == true){
              //LISTA_ACESSOS_BAIXADO (DATA_INI,DATA_FIM,HORA_INI,
              //                 HORA_FIM,COD_INI,COD_FIM)
              Sql = "SELECT LB.* FROM LISTA_ACESSOS_BAIXADO("
                +DATA_INI_SQL+", "
                +DATA_FIM_SQL+", "
                +"'"+HORA_INI_SQL+"', "
                +"'"+HORA_FIM_SQL+"', "
                +COD_INI+", "
                +COD_FIM+") LB ";

              // Same arguments as the full list, but rows come from LISTA_ACESSOS_BAIXADO, which
              // the tooltip describes as selected by exit date.
              NOME_RELATORIO = jRBListaAcessoBaixados.getText().trim();
              NomeRelatorio = "ListaAcessos";
              
            } else if (jRBListaAcessoNBaixados.isSelected() == true){
              //LISTA_ACESSOS (DATA_INI,DATA_FIM,HORA_INI,
              //                 HORA_FIM,COD_INI,COD_FIM)
              Sql = "SELECT LA.* FROM LISTA_ACESSOS("
                +DATA_INI_SQL+", "
                +DATA_FIM_SQL+", "
                +"'"+HORA_INI_SQL+"', "
                +"'"+HORA_FIM_SQL+"', "
                +COD_INI+", "
                +COD_FIM+") LA "
                +"WHERE LA.LOCAL_SAIDA = 'NÃO BAIXADO';";
              
              // Reuses LISTA_ACESSOS and keeps only rows whose LOCAL_SAIDA equals 'NÃO BAIXADO';
              // this query alone ends with a semicolon.
              NOME_RELATORIO = jRBListaAcessoNBaixados.getText().trim();
              NomeRelatorio = "ListaAcessos";
              
            } else if (jRBListaResumoAcesso.isSelected() == true){
              //LISTA_RESUMO_ACESSOS (DATA_INI,DATA_FIM,HORA_INI,
              //                 HORA_FIM,COD_INI,COD_FIM)
              Sql = "SELECT LA.* FROM LISTA_RESUMO_ACESSOS("
                +DATA_INI_SQL+", "
                +DATA_FIM_SQL+", "
                +"'"+HORA_INI_SQL+"', "
                +"'"+HORA_FIM_SQL+"', "
                +COD_INI+", "
                +COD_FIM+") LA";
              
              NOME_RELATORIO = jRBListaResumoAcesso.getText().trim();
              // The summary is the only choice with its own layout name, ListaResumoAcessos.
              NomeRelatorio = "ListaResumoAcessos";
              
            } else { 
              //LISTA_FECHAMENTOS (DATA_INI,DATA_FIM,HORA_INI,
              //                 HORA_FIM,COD_INI,COD_FIM)
              Sql = "SELECT LF.* FROM LISTA_FECHAMENTOS("
                +DATA_INI_SQL+", "
                +DATA_FIM_SQL+", "
                +"'"+HORA_INI_SQL+"', "
                +"'"+HORA_FIM_SQL+"', "
                +COD_INI+", "
                +COD_FIM+") LF";

              // The closing list is the only button not covered by the earlier branches, so the
              // else branch serves it.
              NOME_RELATORIO = jRBListaFechamento.getText().trim();
              NomeRelatorio = "ListaAcessos";
            }
            
            try{
              // A new geraRelatorio is made per click; it receives the main window bounds, the
              // SQL, and the display values, including "-" for empty dates and the hour text
              // before quote doubling.
              geraRelatorio Rel = new geraRelatorio();
              String MensagemRet = Rel.gerarRelatorio(Estacionamento.ExecMenuP.getBounds(), 
                                                      Sql, NOME_RELATORIO, 
                                                      COD_INI, COD_FIM, DATA_INI, 
                                                      DATA_FIM,HORA_INI, HORA_FIM,
                                                      Tipo, NomeRelatorio );
              // An empty return means success; any other text is shown to the user as is.
              if (!MensagemRet.equals("")){
                Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
                MensagemRet);
              };
            } catch (Exception ex) {
              // Any exception during generation is caught and shown with its toString text, so the
              // window stays usable for another attempt.
              Estacionamento.ExecMenuP.Questao.showMsg(Estacionamento.ExecMenuP,
              "Falha ao gerar relatório!\n\n"+ex.toString());
            }
            
          } // if (DadosOk == true)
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
    if (jPanel == null) {
      jPanel = new JPanel();
      jPanel.setLayout(null);
      // Titled panel at 12,13 sized 724x135, holding the two field rows at y 27 and 62 and the
      // radio buttons at y 100.
      jPanel.setBounds(new java.awt.Rectangle(12,13,724,135));
      jPanel.setBorder(BorderFactory.createTitledBorder(null, "Selecione", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 12), new java.awt.Color(51, 51, 51)));
      jPanel.add(getLabelDataIni());
      jPanel.add(getDataIni());
      jPanel.add(getLabelHoraIni());
      jPanel.add(getHoraIni());
      jPanel.add(getLabelCodIni());
      jPanel.add(getCodIni());
      jPanel.add(getLabelDataFim());
      jPanel.add(getDataFim());
      jPanel.add(getLabelHoraFim());
      jPanel.add(getHoraFim());
      jPanel.add(getLabelCodFim());
      jPanel.add(getCodFim());
      // The radio getters run here, before the group lines below, which read the fields directly
      // and would otherwise add null.
      jPanel.add(getRBListaAcesso());
      jPanel.add(getRBListaAcessoBaixados());
      jPanel.add(getRBListaAcessoNBaixados());
      jPanel.add(getRBListaResumoAcesso());
      jPanel.add(getRBListaFechamento());

      // Grouping makes the five choices exclusive, which the if/else chain in the generate
      // listener relies on.
      groupOpcaoLista.add(jRBListaAcesso);
      groupOpcaoLista.add(jRBListaAcessoBaixados);
      groupOpcaoLista.add(jRBListaAcessoNBaixados);
      groupOpcaoLista.add(jRBListaResumoAcesso);
      groupOpcaoLista.add(jRBListaFechamento);
      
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
      jFechar.setBounds(new java.awt.Rectangle(486,163,250,30));
      jFechar.setMnemonic(KeyEvent.VK_E);
      jFechar.setText("Fechar");
      jFechar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Closes and releases only this internal frame; the filter values are lost and reset to
          // defaults in a new instance.
          ListaAcesso.this.dispose();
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
  private JPanel jPanelP = null;
  /**
   * Wraps the null-layout content panel in a BorderLayout center so it fills the frame's content
   * area.
   */
  private JPanel getJPanelP() {
    if (jPanelP == null) {
      jPanelP = new JPanel();
      jPanelP.setLayout(new BorderLayout());
      jPanelP.add(getJContentPane(), BorderLayout.CENTER);
    }
    return jPanelP;
  }

}
