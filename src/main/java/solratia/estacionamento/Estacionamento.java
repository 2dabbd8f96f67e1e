/*
 * Runs a parking-lot desk application. main reads a connection string from an ini-style file,
 * connects through Conecta, loads the company name and the entry/exit point, then shows the main
 * menu MenuP and a modal Login dialog. The static fields hold session state shared by every
 * method: the connection, the entry/exit point, the price table and the current user, which the
 * SQL-building methods read directly. insereAcesso records a vehicle entry and prints a ticket,
 * baixaAcesso records an exit and prints a receipt, and Fechamento closes the current user's
 * finished stays into a cash-register-style report. Database access goes through lerTabela,
 * executaSql and related helpers, and tickets are written as plain text to the LPT1 device.
 */
package solratia.estacionamento;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Has no instance state; every member is static and shared by the whole process. COD_USUAR and
 * NOME_USUAR are only read in this class, and COD_USUAR is concatenated unquoted into SQL, so it
 * must hold a numeric code before Fechamento, insereAcesso or baixaAcesso runs.
 */
public class Estacionamento
{
  /*** Constantes ***/
  public static String NOME_EMPRESA = "ESTACIONAMENTO"; // Nome da empresa
  /**
   * Set by IniciaEntSai from the parking lot joined to the chosen entry/exit point; ocupacaoVagas
   * concatenates it into its WHERE clause.
   */
  public static String COD_ESTAC    = null;             // Codigo do estacionamento
  public static String NOME_ESTAC   = null;             // Nome do estacionamento
  /**
   * Taken from the second command-line argument, or "1" when absent; it is bound into
   * IniciaEntSai's query, inserted into new ACESSOS rows and written as the exit point by
   * baixaAcesso.
   */
  public static String COD_ENTSAI   = null;             // Codigo de entrda-saida
  public static String NOME_ENTSAI  = null;             // Nome de entrada/saida
  /**
   * Taken from the third command-line argument, or "1" when absent; baixaAcesso stores it as the
   * stay's price table and main preloads it into the login dialog.
   */
  public static String COD_TABP     = null;             // Codigo da tabela de preco
  public static String COD_USUAR    = null;             // Codigo do usuario
  public static String NOME_USUAR   = null;             // Nome do usuario
  /**
   * While false, insereAcesso accepts only access codes up to maxDEMO; setting it true removes
   * that limit.
   */
  public static boolean noDEMO      = false;            // Nao eh o programa DEMO
  /**
   * Compared with the generated access code: code 100 is still inserted, code 101 is refused with
   * the demo-limit message.
   */
  public static int    maxDEMO      = 100;              // Max de lancamentros demo
  
  /**
   * Opened once in main and used by every query helper. Until it is set, createStatement on it
   * throws NullPointerException, which the helpers catch and report as an ordinary failure.
   */
  public static Connection con = null;
  /**
   * Fixed-width plain 12-point font, so text laid out with spaces and tabs keeps its columns.
   */
  public static Font FonteRelatorio = new Font( "Courier New", Font.PLAIN, 12 );
  public static String IconeP        = "/Imagens/IconeP.gif";
  public static String IconeQuestao  = "/Imagens/IconeQuestao.png";
  public static String IconeAlerta   = "/Imagens/IconeAlerta.png";
  
  public static Login  ExecLogin  = null;
  /**
   * Created during class initialization, before main runs, so every method can use it as the
   * parent window and reach its Questao helper for messages, even when startup fails early.
   */
  public static MenuP  ExecMenuP  = new MenuP();
  
  public static void main( String[] args )
  {
    System.out.println( "Iniciando aplicativo..." );
    
    // Holds the ini file path first and is then overwritten with the file's first line, which is
    // the string handed to Conecta.
    String BancoDados = null;
    
    try
    {
      // Arguments are positional: args[0] ini path, args[1] entry/exit code, args[2] price table
      // code. With no arguments the values are "BDEstacionamento.ini", "1" and "1".
      if ( args.length >= 1 ) BancoDados = args[0];
      else                    BancoDados = "BDEstacionamento.ini";
      
      if ( args.length >= 2 ) COD_ENTSAI = args[1];
      else                    COD_ENTSAI = "1";
      
      if ( args.length >= 3 ) COD_TABP = args[2];
      else                    COD_TABP = "1";
      
      // Only the first line of the file is used. A missing file throws into the outer catch, which
      // shows the generic startup failure and exits.
      FileReader       Arquivo    = new FileReader( BancoDados );
      BufferedReader   BufferSql  = new BufferedReader( Arquivo );
      BancoDados = BufferSql.readLine();

      try
      {
        // A connection failure ends the process with status 0 right after the message.
        con = Conecta.getConnection( BancoDados );
      }
      catch( Exception e )
      {
        ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao conectar banco de dados!" );
        System.exit( 0 ); 
      }
      finally
      {
        // Because the catch above ends the process, this block in practice runs after a successful
        // connection. The company name comes from the ESTABELECIMENTO row with code 1.
        String   Sql = "SELECT NOME_ESTAB "
                     + "   FROM ESTABELECIMENTO "
                     + "  WHERE COD_ESTAB = 1;";
                     
        // lerTabela fills from index 1, so one column needs an array of length 2 and Dados[0]
        // stays unused.
        String[] Dados = new String[2];
        
        try
        {
          // lerTabela returns false both for no row and for a query error; either way startup
          // stops, with the "not registered" text for the no-row case.
          if ( lerTabela( Sql, 1, Dados ) )
            NOME_EMPRESA = Dados[1];
          else   
          {
            ExecMenuP.Questao.showMsg( ExecMenuP, "Empresa não cadastrada!" );
            System.exit( 0 ); 
          }
        }
        catch( Exception e )
        {
          ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao iniciar aplicativo - Empresa!" );
          System.exit( 0 ); 
        }
        
        // Resolves COD_ESTAC, NOME_ESTAC and NOME_ENTSAI from COD_ENTSAI; an unknown code stops
        // startup here.
        if ( ! IniciaEntSai() )
        {
          ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao iniciar aplicativo - Entrada/Saida!" );
          System.exit( 0 ); 
        }
        
        ExecMenuP.setTitle( NOME_EMPRESA );
        // Access, report, access-list, admin and user-control entries start disabled before the
        // login dialog is shown.
        ExecMenuP.ItemAcesso.setEnabled( false );
        ExecMenuP.OpcaoRelatorio.setEnabled( false );
        ExecMenuP.ItemListaAcesso.setEnabled( false );
        ExecMenuP.OpcaoAdm.setEnabled( false );
        ExecMenuP.ItemControleUsuarios.setEnabled( false );
        ExecMenuP.setVisible( true );
        
        // The dialog is sized from the menu window and is modal, so setVisible blocks main until
        // it closes. Its fields are preloaded with the entry/exit and price table codes, and focus
        // goes to the access code.
        Login  Login1 = new Login( ExecMenuP.getWidth(), ExecMenuP.getHeight() );
        Login1.setModal( true );
        Login1.jCodEntSai.setText( COD_ENTSAI );
        Login1.jCodTabP.setText( COD_TABP );
        Login1.jCodAcesso.selectAll();
        Login1.jCodAcesso.requestFocus();
        Login1.setVisible( true );
      }
    }
    catch( Exception e )
    {
      // Catches anything not handled above, such as a missing ini file, and exits with status 0.
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao iniciar aplicativo!" );
      System.exit( 0 ); 
    }
  }
  
  public static boolean IniciaEntSai()
  {
    // The single ? is bound to COD_ENTSAI by the private lerTabela overload; the join returns the
    // parking lot code and name plus the entry/exit point name.
    String   Sql = new StringBuffer( "SELECT E.COD_ESTAC, E.NOME_ESTAC, ES.NOME_ENTSAI " )
                       .append(     "   FROM ESTACIONAMENTOS E, ENTRADAS_SAIDAS ES " )
                       .append(     "  WHERE E.COD_ESTAC = ES.COD_ESTAC " )
                       .append(     "    AND ES.COD_ENTSAI = ?;" )
                       .toString();
                      
    try
    {
      // Three columns land in indexes 1 to 3, hence length 4.
      String[] Dados = new String[4];
      if ( lerTabela( Sql, COD_ENTSAI, 3, Dados ) )
      {
        COD_ESTAC   = Dados[1];
        NOME_ESTAC  = Dados[2];
        NOME_ENTSAI = Dados[3];
        // Builds the status label as lot name followed by the point name in parentheses, e.g.
        // "Centro" and "Portão 1" give "Centro (Portão 1)". A NULL column shows as "null" because
        // lerTabela stores String.valueOf of each value.
        ExecMenuP.jNomeEntSai.setText( new StringBuffer( String.valueOf( NOME_ESTAC ) )
                                           .append( " (" ).append( NOME_ENTSAI ).append( ")" )
                                           .toString() );
      }
      else
      {
        ExecMenuP.Questao.showMsg( ExecMenuP, 
                                   "Estacionamento ou Entrada/Saida selecionada não cadastrada!" );
        return false;
      }
    }
    catch( Exception e )
    {
      // Returns false without a message of its own; main then shows its startup failure text.
      return false;
    }
    
    return true;
  }
  
  /****************************************************************************
   * Grava dados de acesso dos usuarios - LOG                                 *
   * Param1: String CodEstac - Codigo do estacionamento                       *
   * Param2: String CodUsuar - Codigo do usuario                              *
   * Param3: String NomeUsuar - Nome do usuario                               *
   * Param4: String Operacao - Operacao LOGIN / LOGOUT                        *
   ****************************************************************************/
  public static void LoginLogout( String CodEstac, String CodUsuar, String NomeUsuar, 
                           String Operacao )
  {
    // Codes are concatenated unquoted, so CodEstac and CodUsuar must be numeric text. The user
    // name has each single quote doubled, e.g. "it's" becomes "it''s", and a null name is stored
    // as the text "null". CURRENT_TIMESTAMP and CURRENT_CONNECTION are filled by the database.
    String Sql = new StringBuffer( "INSERT INTO AUDITORIA " )
                     .append( "(COD_ESTAC, " )
                     .append(  " NOME_TABELA, " )
                     .append(  " COD_USUAR, " )
                     .append(  " DATA_AUDIT, " )
                     .append(  " CONEXAO_AUDIT, " )
                     .append(  " OPERA_AUDIT, " )
                     .append(  " DESC_AUDIT) " )
                     .append(  " VALUES ( " ).append( CodEstac ).append( ", " )
                     .append(          "'USUARIOS', " ).append( CodUsuar ).append( ", " )
                     .append(          "CURRENT_TIMESTAMP, " )
                     .append(          "CURRENT_CONNECTION, " )
                     .append(          "'" ).append( Operacao ).append( "', " )
                     .append(          "'Nome: " ).append( trocaCaracterPara( String.valueOf( NomeUsuar ), "'", "''" ) ).append( "' ); " )
                     .toString();
  
    // The result of executaSql is not checked; a failure is only shown by executaSql's own
    // message.
    executaSql( Sql );
  }
  
  /****************************************************************************
   * Baixa os acessos com o usuario corrente, simula o cupom fiscal de uma    *
   * maquina registradora como relatorio de fechamento do operador            *
   * Saida: Relatorio de fechamento                                           *
   ****************************************************************************/
  public static String Fechamento()
  {
    // Report text, running total and count of stays read; they are returned as they stand even
    // when a step below fails.
    String ResFechamento = "";
    float  ValorFechamento = 0;
    int    QuantEstadias   = 0;
    String Sql             = "";
    
    try
    {
      int Quant = 0;
      
      // Counts the current user's stays that have both entry and exit but no closing time yet;
      // this count bounds how many rows are read and closed below.
      Sql = new StringBuffer( "SELECT COUNT(*) " )
                .append(     "   FROM ACESSOS A " )
                .append(     "  WHERE A.ENTRADA_ACESS    IS NOT NULL " )
                .append(     "    AND A.SAIDA_ACESS      IS NOT NULL " )
                .append(     "    AND A.FECHAMENTO_ACESS IS NULL " )
                .append(     "   AND A.USUAR_SAIDA_ACESS = " ).append( COD_USUAR ).append( ";" )
                .toString();
            
      String[] Dados = new String[2];
      try
      {  
        // If this count query fails, Quant stays 0, so nothing is closed and the "no data" branch
        // builds the report.
        if ( lerTabela( Sql, 1, Dados ) )
          Quant = Integer.parseInt( Dados[1] );
      }
      catch( Exception e )
      { 
        System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
        ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao ler tabela!" );
      }
      
      Statement stm = con.createStatement();
      
      // Same filter as the count, now fetching each stay's code and value.
      Sql = new StringBuffer( "SELECT A.COD_ACESS, A.VALOR_ACESS " )
                .append(     "   FROM ACESSOS A " )
                .append(     "  WHERE A.ENTRADA_ACESS    IS NOT NULL " )
                .append(     "    AND A.SAIDA_ACESS      IS NOT NULL " )
                .append(     "    AND A.FECHAMENTO_ACESS IS NULL " )
                .append(     "   AND A.USUAR_SAIDA_ACESS = " ).append( COD_USUAR ).append( ";" )
                .toString();
                
      ResultSet rs = stm.executeQuery( Sql );
        
      // Header line with the current date and time in dd/MM/yyyy HH:mm form from DataHoraHoje.
      ResFechamento = new StringBuffer( ResFechamento ).append( "         Fechamento: " )
                                      .append( DataHoraHoje() ).append( "\n" )
                                      .toString();

      ResFechamento = new StringBuffer( ResFechamento )
                          .append( " ----------------------------------------------\n" )
                          .toString(); 
      
      int[]   CodAcesso = null;
      float[] ValorAcesso = null;  
      
      // Arrays are sized from the earlier count, so rows matching the filter after the count are
      // not read.
      if ( Quant > 0 )
      {
        CodAcesso   = new int[Quant];
        ValorAcesso = new float[Quant];  
        
        // Reads at most Quant rows and adds each stay's value to the total, e.g. values 5.00, 7.50
        // and 10.00 give a total of 22.50 over three stays.
        while( QuantEstadias < Quant && rs.next() ) // So as estadias contadas acima
        {
          // getRow is 1-based, so the first row is stored in slot 0.
          CodAcesso[ rs.getRow() - 1 ] = rs.getInt( 1 );
          ValorAcesso[ rs.getRow() - 1 ] = rs.getFloat( 2 );

          ValorFechamento += rs.getFloat( 2 );
          QuantEstadias++;
        }
      }
      else
        ResFechamento = new StringBuffer( ResFechamento ).append( Cabecalho() )
                          .append( "\n Não há dados para o fechamento.\n" ).toString(); 
      
      // The result set is closed before the updates below run on the same connection.
      rs.close();
        
      // Stamps FECHAMENTO_ACESS on each counted stay with one UPDATE per code, e.g. three stays
      // issue three statements; a stamped stay no longer matches the filter in a later Fechamento.
      for( int i = 0; i < Quant; i ++ )
        {
          Sql = new StringBuffer( "UPDATE ACESSOS " )
                    .append(     "   SET FECHAMENTO_ACESS = CURRENT_TIMESTAMP " )
                    .append(     " WHERE COD_ACESS = " ).append( CodAcesso[i] )
                    .toString();

          executaSql( Sql );
        }

        // Summary with count, total formatted by FormatN, user code and name, then the footer from
        // Rodape. The header from Cabecalho is only added in the no-data branch.
        ResFechamento = new StringBuffer( ResFechamento ).append( "\n\n Quantidade: " )
                                        .append( Quant ).append( "    Total: " )
                                        .append( FormatN(ValorFechamento) ).append( "\n" )
                                        .append( "\n Usuario: (" ).append( COD_USUAR ).append( ") " )
                                        .append( NOME_USUAR ).append( "\n" ) 
                                        .append( "\n ----------------------------------------------\n" )
                                        .append( Rodape() )
                                        .toString();
          
        // The report is printed only when at least one stay was closed, but it is returned in both
        // cases.
        if ( Quant > 0 )
          ImprimirModoTexto( ResFechamento );
    }
    catch( Exception e )
    {
      // Logs the last SQL built and returns whatever part of the report was assembled before the
      // failure.
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao fechar movimento!" );
    }

    return ResFechamento;
  }
  
  /***************************************************************************
   * Lista os acessos gravados na tabela                                     *
   ***************************************************************************/
  public static String listaAcesso()
  {
    // Accumulates both listings and the occupancy summary into one text; an error returns the text
    // built so far.
    String ListaAcess = "";
    String Sql        = "";
    
    try
    {
      Statement stm = con.createStatement();
      
      // LISTA_ACESSOS is called with all six arguments NULL; the WHERE keeps only stays that have
      // both entry and exit.
      Sql = new StringBuffer( "SELECT A.ENTRADA_ACESS, A.SAIDA_ACESS, A.PERMANENCIA, " )
            .append("       A.VALOR_ACESS, A.COD_ACESS, A.VEICULO_ACESS, ")
            .append("       A.FECHAMENTO_ACESS, A.COD_TABP, A.TIPO_VEICULO_ACESS, A.USUAR_SAIDA_ACESS ")
            .append("  FROM LISTA_ACESSOS(NULL, NULL, NULL, NULL, NULL, NULL) A ")
            .append(" WHERE A.ENTRADA_ACESS IS NOT NULL ")
            .append("   AND A.SAIDA_ACESS IS NOT NULL;")
            .toString();
            
     // Columns are read by position below, so their order in the SELECT must not change.
     ResultSet rs  = stm.executeQuery( Sql );
      
     ListaAcess = new StringBuffer( ListaAcess ).append( "Lista de veículos já baixados \n" ).toString();
     ListaAcess = new StringBuffer( ListaAcess ).append( "\nSeq. \t Entrada \t\t Saída \t\t\t Usuário\t Permanência \t\t Valor estadia \t N° do controle\t Identificação do veículo\n" ).toString();
     
     while( rs.next() )
     {
       // Column 7 is FECHAMENTO_ACESS; a SQL NULL becomes "null" through String.valueOf. Closed
       // stays get a marker after the control number, open ones five spaces, so the column width
       // stays the same.
       String Baixado = String.valueOf( rs.getObject( 7 ) );
       
       if ( Baixado.equals( "null" ) ) 
         Baixado = "     ";
       else
          Baixado = "   ƒ ";

       // Each line has the row sequence, entry and exit reformatted by DataHoraEdi from the first
       // 19 characters of the timestamp text, exit user, stay length, value with the price table
       // code as "(T1)", control number and vehicle with its type name.
       ListaAcess = new StringBuffer( ListaAcess ).append( rs.getRow() ).append( "\t " )
                        .append( DataHoraEdi( (rs.getObject( 1 ).toString()).substring( 0, 19 ) ) ).append( "\t " )
                        .append( DataHoraEdi( (rs.getObject( 2 ).toString()).substring( 0, 19 ) ) ).append( "\t " )
                        .append( rs.getObject( 10 ) ).append( "\t\t " )
                        .append( rs.getObject( 3 ) ).append( "\t " )
                        .append( FormatN( rs.getFloat( 4 ) ) ).append( " (T" ).append( rs.getObject( 8 ) ).append( ")" ).append( "\t " )
                        .append( rs.getObject( 5 ) ).append( Baixado ).append( "\t " )
                        .append( rs.getObject( 6 ) ).append( " (" ).append( TipoVeiculo( String.valueOf( rs.getObject( 9 ) ) ) ).append( ")" )
                        .append( "\n" )
                        .toString();
     }
     
     rs.close();
     stm.close();
     
     stm = con.createStatement();
      
      // Second listing, called with '1900/01/01' as first argument, keeps stays that have an entry
      // and no exit, i.e. vehicles still parked.
      Sql = new StringBuffer( "SELECT A.ENTRADA_ACESS, A.COD_ACESS, A.VEICULO_ACESS, A.TIPO_VEICULO_ACESS " )
            .append("  FROM LISTA_ACESSOS('1900/01/01', NULL, NULL, NULL, NULL, NULL) A ")
            .append(" WHERE A.ENTRADA_ACESS IS NOT NULL ")
            .append("   AND A.SAIDA_ACESS IS NULL;")
            .toString();
            
     rs  = stm.executeQuery( Sql );
      
     ListaAcess = new StringBuffer( ListaAcess ).append( "\nLista de veículos estacionados \n" ).toString();
     ListaAcess = new StringBuffer( ListaAcess ).append( "\nSeq. \t Entrada \t \t N° do controle \t Identificação do veículo \n" ).toString();
     while( rs.next() )
     {
       ListaAcess = new StringBuffer( ListaAcess ).append( rs.getRow() ).append( "\t " )
                        .append( DataHoraEdi( (rs.getObject( 1 ).toString()).substring( 0, 19 ) ) ).append( "\t " )
                        .append( rs.getObject( 2 ) ).append( "\t \t \t " )
                        .append( rs.getObject( 3 ) ).append( " (" ).append( TipoVeiculo( String.valueOf( rs.getObject( 4 ) ) ) ).append( ")" )
                        .append( "\n" )
                        .toString();
     }
     rs.close();
     stm.close();
   
      
     // Appends the occupancy summary; it adds nothing when ocupacaoVagas fails, since that method
     // then returns an empty string.
     ListaAcess = new StringBuffer( ListaAcess ).append( ocupacaoVagas() ).toString();
    }
    catch( Exception e )
    {
      // Logs the last SQL built; the text gathered before the failure is still returned.
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao listar dados!" );
    }

    return ListaAcess;
  }  

  /*****************************************************************************
   * Informa a ocupacao das vagas                                              *
   ****************************************************************************/
  public static String ocupacaoVagas()
  {
    String Vagas = "";
    
    try 
    {
      Statement stm = con.createStatement();
      
      // The join has no condition linking ACESSOS to the lot, so COUNT(*) counts every stay with
      // no exit paired with this lot's NUM_VAGAS, with a missing capacity counted as 0. For 50
      // places and 12 open stays the row is 50, 12, 38; with no open stays the join is empty and
      // no row comes back.
      String Sql = new StringBuffer( "SELECT FIRST 1 COALESCE(E.NUM_VAGAS, 0), COUNT(*), " )
                   .append( "COALESCE(E.NUM_VAGAS, 0) - COUNT(*) " )
                   .append( "  FROM ESTACIONAMENTOS E, " )
                   .append( "  ACESSOS A " )
                   .append( " WHERE (E.COD_ESTAC = " ).append( COD_ESTAC ).append( " ) " )
                   .append( "   AND (A.SAIDA_ACESS IS NULL ) " )
                   .append( " GROUP BY E.NUM_VAGAS;" )
                   .toString();
    
      ResultSet rs = stm.executeQuery( Sql );
      
      Vagas = "\nOcupação do estacionamento";
      
      // No row means no vehicle without exit, which gets its own message instead of the three
      // figures.
      if ( rs.next() )
        Vagas = new StringBuffer( Vagas ).append( "\nNúmero de vagas:\t " ).append( rs.getObject( 1 ) )
                        .append( "\nVeículos não baixados:\t " ).append( rs.getObject( 2 ) )
                        .append( "\nVagas disponíveis:\t " ).append( rs.getObject( 3 ) ).append( "\n" )
                        .toString();
      else
        Vagas = new StringBuffer( Vagas ).append( "\n\n Nenhum veículo registrado." ).toString();
      
      rs.close();
      stm.close();
    }
    catch( Exception e )
    {
      // Errors give an empty string, so callers that append this text add nothing.
      Vagas = "";
    }
    
    return Vagas;
  }
  
  /***************************************************************************
   * Grava dados da entrada do veiculo no acesso(tabela)                     *
   ****************************************************************************/
  public static String insereAcesso( String VeiculoAcess, String TipoVeiculoAcess )
  {
    String CodAcess    = "";
    String EntradaAcess = "";
    String DadosAcesso  = "";
    String Sql         = "";
    // Set only after the INSERT succeeds; the finally block uses it to decide whether a ticket is
    // built and printed.
    boolean Gravado    = false; // So o acesso gravado tem ticket
    
    try
    {
      // verificaData returns false when any stored entry or exit is later than the database clock,
      // or when its query fails; no entry is recorded then.
      if ( ! verificaData() )
      {
        DadosAcesso = "A data/hora atual do sistema é menor que a registrada anteriormente no banco de dados. \nVerifique a data/hora do sistema. \nNenhum acesso poderá ser incluído até a correção do problema. ";
        ExecMenuP.Questao.showMsg( ExecMenuP, DadosAcesso );
        return DadosAcesso;
      }
      
      // GEN_ID advances the COD_ACESSO generator by one and returns the new value together with
      // the server timestamp in a single row. The number is consumed even if the entry is refused
      // below.
      Sql = "SELECT GEN_ID(COD_ACESSO,1), CURRENT_TIMESTAMP "
          + "  FROM RDB$DATABASE;"; 
        
      Statement stm = con.createStatement();
      ResultSet rs  = stm.executeQuery( Sql );
      
      if ( rs.next() ) 
      {
        // If no row came back, CodAcess stays empty and parseInt below throws
        // NumberFormatException, which the catch reports as an insert failure.
        CodAcess    = String.valueOf( rs.getInt( 1 ) );
        EntradaAcess = String.valueOf( rs.getTimestamp( 2 ) );
      }
      stm.close();
        
      // Full mode skips the check; in demo mode a generated code above maxDEMO refuses the entry.
      if ( ( noDEMO ) || ( Integer.parseInt( CodAcess ) <= maxDEMO ) )
      {
        stm = con.createStatement();
      
        // Vehicle text and type have single quotes doubled before being placed in quotes; exit
        // user and price table start as 0 and are set by baixaAcesso.
        Sql = new StringBuffer( "INSERT INTO ACESSOS (COD_ACESS, COD_ENTSAI, ENTRADA_ACESS,                      VEICULO_ACESS, TIPO_VEICULO_ACESS,                      USUAR_ENTRADA_ACESS, USUAR_SAIDA_ACESS, COD_TABP)  VALUES (" )
                 .append( CodAcess ).append( ", " ).append( COD_ENTSAI )
                 .append(     ", '" ).append( EntradaAcess )
                 .append(          "          ', '" ).append( trocaCaracterPara( String.valueOf( VeiculoAcess ), "'", "''" ) ).append( "'" )
                 .append(  ", '" ).append( trocaCaracterPara( String.valueOf( TipoVeiculoAcess ), "'", "''" ) ).append( "          ', " ).append( COD_USUAR )
                 .append(     ", 0, 0);" )
                 .toString();

        stm.execute( Sql );
        stm.close();
        Gravado = true;
        // Timestamp text starts with "yyyy-MM-dd HH:mm:ss", so its first 19 characters are
        // reordered by DataHoraEdi to "dd/MM/yyyy HH:mm:ss" for the ticket.
        EntradaAcess = DataHoraEdi( EntradaAcess.substring( 0, 19 ) );
      }
      else
      {
        // The dialog gets HTML markup while the returned text is plain; Gravado stays false, so no
        // ticket is printed.
        ExecMenuP.Questao.showMsg( ExecMenuP, "<html><big>Versão demostração.<big><hr>\n Limite de lançamentos atingido!\n Adiquira a versão completa para continuar a deste ponto em diante!</html>" );
        return "Versão demostração.\n Limite de lançamentos atingido!\n Adiquira a versão completa para continuar a deste ponto em diante!";
      }
    }
    
    catch( Exception e )
    {
      // Logs the last SQL built and returns the failure text, unless the INSERT had already
      // succeeded, in which case the ticket replaces it.
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao inserir acesso!" );
      DadosAcesso = "Falha ao inserir acesso!";
    }
    finally
    {
      // Runs after every path, including the early returns, but builds the ticket only when the
      // row was written.
      if ( Gravado )
      {
        DadosAcesso = new StringBuffer( Cabecalho() ).append( "                CONTROLE No. " )
                          .append( CodAcess ).append( "\n" )
                          .append( " ----------------------------------------------\n\n" )
                          .append( " Veiculo: " ).append( VeiculoAcess ).append( "\n" )
                          .append( " Tipo de Veiculo:  " ).append( TipoVeiculo(TipoVeiculoAcess) ).append( "\n" )
                          .append( " Data da entrada:  " ).append( EntradaAcess ).append( "\n\n" )
                          .append( " ----------------------------------------------\n" )
                          .append( Rodape() )
                          .toString();
                          
        // The printed ticket has no occupancy figures; ocupacaoVagas is appended afterwards for
        // the returned text only.
        ImprimirModoTexto( DadosAcesso );
        
        DadosAcesso = new StringBuffer( DadosAcesso ).append( ocupacaoVagas() ).toString(); 
      }
    }
    
    return DadosAcesso;
  }
  
  /*****************************************************************************
   * Baixa no acesso com o codigo informado e imprime cupom                    *
   ****************************************************************************/
  public static String baixaAcesso( String CodAcess, boolean ConfImpressao, boolean Troco )
  {
    String EntradaAcess  = "";
    String SaidaAcess    = "";
    String EstadiaAcess  = "";
    String VeiculoAcess  = "";
    String ValorAcess    = "";
    // Defaults to "A" and is replaced by the stored type once the stay is found.
    String TipoVeiculoAcess = "A";
    String DadosAcesso   = "";
    boolean Baixado      = false; // So a baixa gravada tem recibo
    
    // Same clock check as insereAcesso, so no exit is recorded while a stored time is ahead of the
    // database clock.
    if ( ! verificaData() )
    {
      DadosAcesso = "A data/hora atual do sistema é menor que a registrada anteriormente no banco de dados.\nVerifique a data/hora do sistema. \nNenhum acesso poderá ser baixado até a correção do problema. ";
      ExecMenuP.Questao.showMsg( ExecMenuP, DadosAcesso );
      return DadosAcesso;
    }
    
    // Reads the stay's exit time, closing time and vehicle type; the ? is bound to CodAcess by the
    // private lerTabela overload.
    String Sql = new StringBuffer( "SELECT A.SAIDA_ACESS, A.FECHAMENTO_ACESS, A.TIPO_VEICULO_ACESS " )
              .append( "  FROM ACESSOS A " )
              .append( " WHERE A.COD_ACESS = ?; " )
              .toString();
    
    // After a hit, Dados[1] is SAIDA_ACESS, Dados[2] FECHAMENTO_ACESS and Dados[3]
    // TIPO_VEICULO_ACESS, each as text with SQL NULL shown as "null".
    String[] Dados = new String[4];
    try 
    {
      if ( lerTabela( Sql, CodAcess, 3, Dados ) )
      {
        // Three cases: a closed stay is refused, a stay that already has an exit asks the operator
        // before redoing it, and a stay with no exit goes straight on.
        if ( Dados[2].equals( "null" ) )
        {
          if ( ! Dados[1].equals("null") ) 
          {
            if ( ExecMenuP.Questao.showMsgConf( ExecMenuP, "Controle já baixado anteriormente!\n\nBaixar novamente?", JOptionPane.YES_NO_OPTION ) != JOptionPane.YES_OPTION )
            {
              DadosAcesso = "Controle já baixado, cancelado pelo operador!";
              return DadosAcesso;
            }
          }
          
          TipoVeiculoAcess = Dados[3];
        }
        else
        {
          ExecMenuP.Questao.showMsg( ExecMenuP, "Este controle já foi fechado!" );
          DadosAcesso = "Controle já fechado!";
          return DadosAcesso;
        }
      }
      else
      {
        ExecMenuP.Questao.showMsg( ExecMenuP, "Número do controle não registrado!" );
        return "Número do controle não registrado!";
      }
    }
    catch( Exception e )
    {
      // A failure outside lerTabela's own error handling ends with an empty result and no message.
      return "";
    }
    
    try
    {
      // Records exit point, vehicle type, user and price table, and clears SAIDA_ACESS and
      // VALOR_ACESS. Neither is written here; the receipt reads them back from LISTA_ACESSOS after
      // this update.
      Sql = new StringBuffer( "UPDATE ACESSOS " )
                   .append(     "   SET SAIDA_COD_ENTSAI = ? " )
                   .append(     "     , SAIDA_ACESS = NULL " )
                   .append(     "     , VALOR_ACESS = NULL " )
                   .append(     "     , TIPO_VEICULO_ACESS = ? " )
                   .append(     "     , USUAR_SAIDA_ACESS = ? " )
                   .append(     "     , COD_TABP = ? " )
                   .append(     " WHERE COD_ACESS = ?; " )
                   .toString();

      // All five placeholders are bound as strings in the order they appear in the statement.
      PreparedStatement stm1 = con.prepareStatement( Sql );
      stm1.setString( 1, COD_ENTSAI );
      stm1.setString( 2, TipoVeiculoAcess );
      stm1.setString( 3, COD_USUAR );
      stm1.setString( 4, COD_TABP );
      stm1.setString( 5, CodAcess );

      stm1.execute();

      stm1.close();
      Baixado = true;
    }
    catch( Exception e )
    {
      // Logs the SQL and returns at once; Baixado stays false, so the finally block builds no
      // receipt.
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao baixar acesso!" );
      return "Falha ao baixar acesso!";
    }
    finally
    {
      // Le os dados da estadia e monta o recibo so se a baixa foi gravada
      if ( Baixado )
      try
      {
        // Re-reads the stay through LISTA_ACESSOS with '1900/01/01' as first argument to get
        // entry, exit, value, stay length, vehicle and type for the receipt.
        Sql = new StringBuffer( "SELECT ENTRADA_ACESS, SAIDA_ACESS, VALOR_ACESS, PERMANENCIA, " )
                  .append("       VEICULO_ACESS, TIPO_VEICULO_ACESS ")
                  .append("  FROM LISTA_ACESSOS( '1900/01/01', NULL, NULL, NULL, NULL, NULL ) ")
                  .append(" WHERE ( COD_ACESS = ? ); " )
                  .toString();
                  
        PreparedStatement stm = con.prepareStatement( Sql );
        stm.setString( 1, CodAcess );
        ResultSet rs = stm.executeQuery();
        
        // With no row the strings stay empty, and substring below throws, which leads to the
        // "could not read value" path.
        if ( rs.next() ) 
        {
          EntradaAcess = String.valueOf( rs.getObject( 1 ) );
          SaidaAcess   = String.valueOf( rs.getObject( 2 ) );
          // getFloat returns 0 for a SQL NULL, so a stay without value prints as zero.
          ValorAcess   = FormatN( rs.getFloat( 3 ) );
          EstadiaAcess = String.valueOf( rs.getObject( 4 ) );
          VeiculoAcess = String.valueOf( rs.getObject( 5 ) );
          TipoVeiculoAcess = String.valueOf( rs.getObject( 6 ) );
        }
        stm.close();
          
        // Keeps the first 19 characters of each timestamp text and reorders them to dd/MM/yyyy
        // HH:mm:ss.
        EntradaAcess = DataHoraEdi( EntradaAcess.substring( 0, 19 ) );
        SaidaAcess   = DataHoraEdi( SaidaAcess.substring( 0, 19 ) );
      }
      catch( Exception e )
      {
        ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao ler valor da estadia!" );
        // The finally block below still runs after this return and builds and offers the receipt,
        // but the method returns this failure text.
        return "Falha ao ler valor da estadia!";
      }
      finally
      {
        // Receipt with header, control number, vehicle, type, entry and exit times, stay length,
        // value and footer.
        DadosAcesso = new StringBuffer( Cabecalho() ).append( "                CONTROLE No. " )
                          .append( CodAcess ).append( "\n" )
                          .append( " ----------------------------------------------\n\n" )
                          .append( " Veiculo:  " ).append( VeiculoAcess ).append( "\n" )
                          .append( " Tipo de Veiculo:  " ).append( TipoVeiculo(TipoVeiculoAcess) ).append( "\n" )
                          .append( " Data da entrada:  " ).append( EntradaAcess ).append( "\n" )
                          .append( " Data da saida:    " ).append( SaidaAcess  ).append( "\n" )
                          .append( " Tempo da estadia: " ).append( EstadiaAcess ).append( "\n" )
                          .append( " Valor da estadia: " ).append( ValorAcess ).append( "\n\n" )
                          .append( " ----------------------------------------------\n" )
                          .append( Rodape() )
                          .toString();

        // Printing happens only when the caller asks for confirmation and the operator answers
        // yes; otherwise the receipt is only returned.
        if ( ConfImpressao )
          if ( ExecMenuP.Questao.showMsgConf( ExecMenuP, "Baixa realizada!\n\nImprimir recibo?", JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION ) 
          ImprimirModoTexto( DadosAcesso );
          
        // Occupancy figures are added after the print decision, so they never appear on the paper
        // receipt.
        DadosAcesso = new StringBuffer( DadosAcesso ).append( ocupacaoVagas() ).toString();
        
        if ( Troco )
        {
          // Sugere o troco da baixa
          Troco  jTroco = new Troco( ExecMenuP.getWidth(), ExecMenuP.getHeight() );
          // The change dialog is modal and preloaded with the formatted value; this call blocks
          // until it closes.
          jTroco.setModal( true );
          jTroco.jValorAcess.setText( ValorAcess );
          jTroco.jValorTroco.setText( "" );
          jTroco.jValorPago.setText( "" );
          jTroco.jValorPago.requestFocus();
          jTroco.setVisible( true );
        }
        else 
        {
          // Without the change dialog, the control-number field of MenuP.Acesso is cleared and
          // focused for the next exit.
          MenuP.Acesso.jCodAcess.setText( "" );         // Limpa numero de acesso
          MenuP.Acesso.jCodAcess.requestFocus();        // Foco em jCodAcess
        }
      }
    }
    
    return DadosAcesso;
  }
  
// -----------------------------
// Utilidades uteis
// -----------------------------

  /*****************************************************************************
   * Devolve uma string com ate 10 linhas do arquivo Cabecalho.txt, ignorando *
   * a primeira linha do arquivo                                              *
   * Params: (nenhum)                                                         *
   * Se arquivo cabecalho nao existir cria um cabecalho simples com linhas de *
   * espacamento                                                              *
   ****************************************************************************/
  public static String Cabecalho()
  {
    String Cab = "";
    
    try
    {
      FileReader       Arquivo   = new FileReader( "Cabecalho.txt" );
      BufferedReader   BufferSql = new BufferedReader( Arquivo );
      
      // Reads and discards the first line of the file.
      Cab = BufferSql.readLine();
      
      Cab = "";
      
      for( int Lin = 1; Lin <= 10; Lin++ )
      {
        String Linha = String.valueOf( BufferSql.readLine() );
        if ( ! Linha.equals( "null" ) )
          Cab = new StringBuffer( Cab ).append( Linha ).append( "\n" ).toString();
      }
      BufferSql.close();

      return Cab;
    }
    catch( Exception e )
    {
       // A missing or unreadable file gives a spacer of seven newlines and a dashed line, so
       // tickets keep a similar layout.
       Cab = "\n\n\n\n\n\n\n ----------------------------------------------\n";
    }
    
    return Cab;
  }
  
  /***************************************************************************
   * Devolve uma string com ate 10 linhas do arquivo Rodape.txt, ignorando  *
   * a primeira linha do arquivo                                            *
   * Params: (nenhum)                                                        *
   * Se arquivo rodape nao existir cria um rodape simples com linhas de      *
   * espacamento                                                             *
   ***************************************************************************/
  public static String Rodape()
  {
    // Same rules as Cabecalho, applied to Rodape.txt: the first line is skipped and up to ten more
    // are kept.
    String Rod = "";
    
    try
    {
      FileReader       Arquivo   = new FileReader( "Rodape.txt" );
      BufferedReader   BufferSql = new BufferedReader( Arquivo );
      
      Rod = BufferSql.readLine();
      
      Rod = "";
      
      for( int Lin = 1; Lin <= 10; Lin++ )
      {
        String Linha = String.valueOf( BufferSql.readLine() );
        // End of file turns into the text "null" and is skipped; a real line reading "null" is
        // dropped as well.
        if ( ! Linha.equals( "null" ) )
          Rod = new StringBuffer( Rod ).append( Linha ).append( "\n" ).toString();
      }
      BufferSql.close();

      return Rod;
    }
    catch( Exception e )
    {
       // Same fallback spacer as Cabecalho when the file cannot be read.
       Rod = "\n\n\n\n\n\n\n ----------------------------------------------\n";
    }
    
    return Rod;
  }
  
   /***************************************************************************
   * Devolve uma String com todos os caracteres IGUAIS a: Caracter, trocados *
   * por Para                                                                *
   * Params:                                                                 *
   * 1- Texto para procurar os caracteres                                    *
   * 2- Caracter usado de filtro                                             *
   * 3- Caracter que vai substituir o filtro                                 *
   ***************************************************************************/
  public static String trocaCaracterPara( String Texto, String Caracter, String Para )
  {
    String NovoTexto = "";
    // Returns Texto unchanged when Caracter does not occur; a null Texto throws
    // NullPointerException.
    if ( Texto.indexOf( Caracter ) != -1 )
    {
      // Compares one character at a time, so only a one-character Caracter can be replaced; "it's"
      // with "'" and "''" becomes "it''s".
      for( int Posicao = 0; Posicao < Texto.length(); Posicao++ )
        if ( (Texto.substring( Posicao, Posicao + 1 )).equals( Caracter ) )
          NovoTexto = new StringBuffer( NovoTexto ).append( Para ).toString();
        else
          NovoTexto = new StringBuffer( NovoTexto ).append( Texto.substring( Posicao, Posicao + 1 ) ).toString();
      
      return NovoTexto;
    }
    else
    {
      NovoTexto = Texto;
      return NovoTexto;
    }
  }
  
  /***************************************************************************
   * Verifica se foi alterada a data                                         *
   * retorna falso casi a data seja modificada retrocedendo                  *
   * ou se houver erro                                                       *
   ***************************************************************************/
  public static boolean verificaData()
  {
    try
    {
      Statement stm = con.createStatement();
        
      // Cross join with the one-row RDB$DATABASE table, so a row comes back for each stay whose
      // entry or exit is after the database's current time. A stored entry at 10:05 with the clock
      // now at 09:50 makes this return false.
      String   Sql = "SELECT 'Falha' "
                   +  "  FROM RDB$DATABASE, ACESSOS A "
                   +  " WHERE ( (A.ENTRADA_ACESS > CURRENT_TIMESTAMP) "
                   +       "      OR (A.SAIDA_ACESS   > CURRENT_TIMESTAMP) )";

      ResultSet rs  = stm.executeQuery( Sql );
      
      if ( rs.next() ) 
        if ( rs.getString(1).equals( "Falha" ) )
        {
          stm.close();
          return false;
        }
        
      stm.close();
      return true;
    }
    catch( Exception e )
    {
      // A query failure also returns false, which blocks new entries and exits.
      return false;
    }
  }
  
  /*****************************************************************************
   * Recebe uma string com um comando SELECT e mais um parametro que           *
   * informa quantos compos a pesquida tera na saida, em ordem                 *
   * preenchendo a string Dados, para dados.length depois da chamada           *
   * se a leitura foi bem sucedida                                             *
   * Param String Sql - SELECT com um unico recorde do resultado               *
   * Param int    NumCampos - Numero de campos no resultado                    *
   * Param String[] Dados - Vetor de strings com dados                         *
   * Retorna TRUE  - Flag de leitura bem sucedida                              *
   ****************************************************************************/
  public static boolean lerTabela( String Sql, int NumCampos, String[] Dados )
  {
    // Only the first row is used: columns 1 to NumCampos go into Dados[1] to Dados[NumCampos], so
    // Dados needs length NumCampos + 1.
    boolean DadosOk = false;
    
    try
    {
      Statement stm = con.createStatement();
      ResultSet rs = stm.executeQuery( Sql );
        
      if ( rs.next() )
      {
        // Set before the columns are copied; a SQL NULL is stored as the text "null", never as
        // null.
        DadosOk = true;
        
        for( int Campo = 1; Campo <= NumCampos; Campo++ )
          Dados[ Campo ] =  String.valueOf( rs.getObject( Campo ) );
      }
      
      stm.close();
    }
    catch( Exception e )
    {
      // On error the SQL is logged, a message is shown and false is returned, the same result as
      // an empty query, so callers cannot tell the two apart.
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao ler tabela!" );
    }
    
    return DadosOk;
  }
  
  /**
   * Same contract as the overload above for a statement with exactly one ? placeholder, bound as a
   * string to Parametro.
   */
  private static boolean lerTabela( String Sql, String Parametro, int NumCampos, String[] Dados )
  {
    boolean DadosOk = false;
    
    try
    {
      PreparedStatement stm = con.prepareStatement( Sql );
      stm.setString( 1, Parametro );
      ResultSet rs = stm.executeQuery();
        
      if ( rs.next() )
      {
        DadosOk = true;
        
        for( int Campo = 1; Campo <= NumCampos; Campo++ )
          Dados[ Campo ] =  String.valueOf( rs.getObject( Campo ) );
      }
      
      stm.close();
    }
    catch( Exception e )
    {
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao ler tabela!" );
    }
    
    return DadosOk;
  }
  
  /****************************************************************************
   * Recebe uma string com um comando SELECT e retorna verdadeiro se a        *
   * pesquisa retornar alguma coisa                                           *
   * Param String Sql - SELECT                                                *
   * Retorna TRUE  - Flag de leitura bem sucedida                             *
   ****************************************************************************/
  public static boolean executaQuerySql( String Sql )
  {
    // True only when the query returns at least one row; the row's contents are not read.
    boolean DadosOk = false;
    
    try
    {
      Statement stm = con.createStatement();
      ResultSet rs = stm.executeQuery( Sql );
        
      // An error returns false with a message, the same result as an empty query.
      if ( rs.next() )
      {
        DadosOk = true;

      }
      
      stm.close();
    }
    catch( Exception e )
    {
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao executar query!" );
    }
    
    return DadosOk;
  }
  
  /****************************************************************************
   * Recebe uma string com um comando SQL qualquer excluindo SELECT,          *
   * devolve status da operacao                                               *
   * Param String Sql                                                         *
   * Retorna TRUE  - Flag de execucao bem sucedida                            *
   ****************************************************************************/
  public static boolean executaSql( String Sql )
  {
    // For statements that return no rows; true only when execute completes without an exception.
    boolean DadosOk = false;
    
    try
    {
      Statement stm = con.createStatement();
      stm.execute( Sql );
      stm.close();
      DadosOk = true;
    }
    catch( Exception e )
    {
      System.out.println( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao executar query!" );
    }
    
    return DadosOk;
  }

  /**************************************************************************
   * Recebe uma string com um comando SELECT e retorna um vetor de Strings  *
   * Param String Sql - SELECT                                              *
   * Retorna Object[][] - Vetor de Strings, 1a linha eh cabecalho           *
   *                                        demais linhas sao registros     *
   **************************************************************************/
  public static Object[][] executaSelectSql( String Sql )
  {
    // Row 0 holds the column headers and each following row one record, so a query with three
    // records gives an array of four rows.
    Object[][] Dados = null;
    
    try
    {
      Statement stm = con.createStatement();
      ResultSet rs = stm.executeQuery( Sql );
      ResultSetMetaData rsMetaData = rs.getMetaData();
      Object[] Cabecalho = new Object[ rsMetaData.getColumnCount() ];
      
      for( int i = 1; i <= rsMetaData.getColumnCount(); i++ )
      {
        // Header cell is HTML showing column name in bold, table name, and type name with
        // precision in brackets.
        Cabecalho[i-1] = new StringBuffer( "<html><center><b>" )
                             .append( rsMetaData.getColumnName( i ) )
                             .append( "</b>" )
                             .append( "<br>" )
                             .append( rsMetaData.getTableName( i ) )
                             .append( "<br>" )
                             .append( rsMetaData.getColumnTypeName( i ) )
                             .append( "[" ).append( rsMetaData.getPrecision( i ) ).append( "]" )
                             .append( "</center></html>" )
                             .toString();
      }
      
      // Starts with only the header row; the array is rebuilt larger for each record read.
      Dados = new Object[1][rsMetaData.getColumnCount()];
      Dados[0] = Cabecalho;
      
      Object[] LinhaDados = new Object[ rsMetaData.getColumnCount() ];
      
      while( rs.next() )
      {
        // Replaces the array with one that has room for row number getRow, e.g. sizes 2, 3, 4 for
        // three records, and copies the previous rows across.
        Object[][] Temp = new Object[rs.getRow() + 1][LinhaDados.length];
        System.arraycopy( Dados, 0, Temp, 0, Dados.length );
        
        for( int i = 0; i < Cabecalho.length; i++ )
        {
          // SMALLINT and INTEGER columns become Integer objects, so tables can treat them as
          // numbers; every other type becomes its text form, with NULL as "null".
          if( rsMetaData.getColumnTypeName( i + 1 ).toUpperCase().equals( "SMALLINT" ) )
          {
            LinhaDados[i] = new Integer( rs.getShort( i + 1 ) );
          }
          
          else if( rsMetaData.getColumnTypeName( i + 1 ).toUpperCase().equals( "INTEGER" ) )
          {
            LinhaDados[i] = new Integer( rs.getInt( i + 1 ) );
          }
          else
          {
            LinhaDados[i] = String.valueOf( rs.getObject( i + 1 ) );
          }
        }
        // Copies the values into the fresh last row, so reusing LinhaDados for the next record
        // does not change earlier rows.
        for( int c = 0; c < LinhaDados.length; c++ )
        {
          Temp[rs.getRow()][c] = LinhaDados[c];
        }
        Dados = Temp;
      }
      stm.close();
      return Dados;
    }
    catch( Exception e )
    {
      // On error the stack trace is printed and the rows built so far are returned; the result is
      // null if the failure came before the header row.
      System.out.print( new StringBuffer( "Sql: " ).append( Sql ).toString() );
      e.printStackTrace();
    }
    return Dados;
  }
  
  /**************************************************************************
   * Recebe uma string com o texto a ser impresso, se a operacao            *
   * foi bem sucedida retorna verdadeiro                                    *
   * Param String Texto - String para imprimir                              *
   * Retorna Boolean - Sucsso da operacao                                   *
   **************************************************************************/
  public static boolean ImprimirModoTexto( String Texto )
  {
    boolean Exito = false;
    
    try
    {   
       // Opens the device name LPT1 as an output file, which on Windows is the parallel printer
       // port, so the text goes to the printer raw without a print dialog.
       FileOutputStream fos = new FileOutputStream( "LPT1" );
       PrintWriter      ps = new PrintWriter( fos );

       ps.print( Texto );
       // Closing the writer flushes the buffered text to the device.
       ps.close();

       Exito = true;
    }
    catch( Exception e )
    {
       // Failing to open the device logs the error, shows a message and returns false.
       System.out.println( new StringBuffer( "Erro: " ).append( e ).toString() );
       ExecMenuP.Questao.showMsg( ExecMenuP, "Falha ao tentar imprimir!" );
    }
    
    return Exito;
  }
  
  /**************************************************************************
   * Recebe uma string com o texto a ser impresso em modo grafico           *
   * Param1 String Texto - String para imprimir                             *
   * retorna Boolean - sempre falso                                         *
   **************************************************************************/
  public static boolean ImprimirModoGrafico( String Texto )
  {
    boolean Exito = false;
    
    // A packed frame is created only to supply a parent and toolkit for the print dialog, and is
    // disposed at the end.
    Frame jFrameImpressao = new Frame( "Impressão" );
    jFrameImpressao.pack();
    Toolkit jToolkit = jFrameImpressao.getToolkit();
    // Shows the system print dialog; getPrintJob returns null when the user cancels, and then
    // nothing is printed.
    PrintJob jPrintJob = jToolkit.getPrintJob( jFrameImpressao, "Estacionamento", null );

    if ( jPrintJob != null )
    {
      Graphics jGraphics = jPrintJob.getGraphics();
      // The whole text is drawn by one drawString call at position 1,1 on the page.
      jGraphics.drawString( Texto, 1, 1 );
      jGraphics.dispose();
      jPrintJob.end();
    } 
    
    jFrameImpressao.dispose();
    
    return Exito;
  }
  
  public static String TipoVeiculo( String TipoVeiculoAcess ) 
  {
    // Case-sensitive: "A" gives "Automovel", "M" gives "Moto", and anything else, including the
    // "null" text of a NULL column, gives "Não prog."; a null argument throws.
    if ( TipoVeiculoAcess.equals( "A" ) )
      TipoVeiculoAcess = "Automovel";
    else if ( TipoVeiculoAcess.equals( "M" ) )
      TipoVeiculoAcess = "Moto";
    else 
      TipoVeiculoAcess = "Não prog.";
    
    return TipoVeiculoAcess;
  }
  
  // Utilidades
  public static String DataHoje() 
  {
    // Calendar months start at zero, hence the + 1, e.g. March is 2 and prints as "03"; the result
    // is dd/MM/yyyy.
    Calendar jDataF = Calendar.getInstance();

    String Data = new StringBuffer( String.valueOf( FormatInt( jDataF.get( Calendar.DAY_OF_MONTH ), "00" ) ) )
                      .append( "/" ).append( FormatInt( jDataF.get( Calendar.MONTH ) + 1, "00" ) )
                      .append( "/" ).append( FormatInt( jDataF.get( Calendar.YEAR ), "0000" ) )
                      .toString();

    return Data;
  }
  
  public static String DataHoraHoje()
  {
    Calendar jDataF = Calendar.getInstance();

    // Same date as DataHoje plus 24-hour HH:mm with no seconds.
    String DataHora = new StringBuffer( String.valueOf( FormatInt( jDataF.get( Calendar.DAY_OF_MONTH ), "00" ) ) )
                      .append( "/" ).append( FormatInt( jDataF.get( Calendar.MONTH ) + 1, "00" ) )
                      .append( "/" ).append( FormatInt( jDataF.get( Calendar.YEAR ), "0000" ) )
                      .append( " " ).append( FormatInt( jDataF.get( Calendar.HOUR_OF_DAY ), "00" ) )
                      .append( ":" ).append( FormatInt( jDataF.get( Calendar.MINUTE ), "00" ) )
                      .toString();

    return DataHora;
  }

  public static String FormatInt( int Num, String Mascara ) 
  {
    // Zeros in the mask pad on the left: 5 with "00" gives "05", while 123 with "00" stays "123"
    // and is never cut.
    DecimalFormat Formato = new DecimalFormat( Mascara );
    String NumFormatado = Formato.format( Num );
        return  NumFormatado;
  
  }
  
  public static String FormatN( float Valor )
  {
    // Two fixed decimals with thousands grouping in the default locale, e.g. 1234.5 gives
    // "1,234.50" in English or "1.234,50" in Portuguese; rounding is half-even.
    DecimalFormat Formato = new DecimalFormat( "##,##0.00" );
    String ValorFormatado = Formato.format( Valor );
    
    return ValorFormatado;
  }
  
  public static String DataHoraEdi( String DataHora )
  {
    // Expects at least 19 characters in yyyy-MM-dd HH:mm:ss layout and reorders them to dd/MM/yyyy
    // HH:mm:ss; shorter input throws StringIndexOutOfBoundsException.
    String DataHoraEdi = new StringBuffer( DataHora.substring( 8, 10 ) ).append( "/" )
                      .append( DataHora.substring( 5, 7 ) ).append( "/" )
                      .append( DataHora.substring( 0, 4 ) ).append( " " )
                      .append( DataHora.substring( 11, 19 ) )
                      .toString();
                   
    return DataHoraEdi;
  }
  
  /*****************************************************************************
  *  Valida se a string eh um numero float                                     *
  *****************************************************************************/
  public static boolean validaFloatX( String NumeroX )
  {
    try
    {
      // Surrounding spaces are trimmed first; Float.parseFloat also accepts forms such as "1e3",
      // "NaN" and a trailing "f", and a null argument returns false through the catch.
      Float.parseFloat( NumeroX.trim() );
      return true;
    }
    catch ( Exception ex )
    {
      return false;
    }
  }

  /*****************************************************************************
  *  Valida se a string eh um numero inteiro                                   *
  *****************************************************************************/
  public static boolean validaNumeroX( String NumeroX )
  {
    try
    {
      // Accepts only whole numbers within int range, so "2147483648" and "1.5" return false, as
      // does null.
      Integer.parseInt( NumeroX.trim() );
      return true;
    }
    catch ( Exception ex )
    {
      return false;
    }
  }

  /*****************************************************************************
  *  Gera um código a partir de uma sequência de caracteres                    *
  *****************************************************************************/
  public static String geraCodigo( String Sequencia )
  {
    // Appends the length to the String hash code: "abc" has hash 96354 and length 3, giving
    // "963543". A negative hash keeps its minus sign, and an empty string gives "".
    if ( Sequencia.length() == 0 )
      return "";
    else
      return new StringBuffer( String.valueOf(Sequencia.hashCode()) ).append( Sequencia.length() ).toString();
  }
  
  /*****************************************************************************
  *  Limpa Tetxt de um painel                                                  *
  *****************************************************************************/
  public static void LimpaTextField( JPanel Janela )
  {
    // Only direct children of the panel are cleared; text fields inside nested panels are left
    // alone, while subclasses such as JPasswordField are cleared.
    Component components[] = Janela.getComponents();

    int Tam = Janela.getComponentCount();
    for ( int x = 0; x < Tam; x++ )
    {
      if (components[x] instanceof JTextField )
      {
        ((JTextField)components[x]).setText( "" );
      }
    }
  }
  /*****************************************************************************
  *  Desmarca CheckBox de um painel                                            *
  *****************************************************************************/
  public static void LimpaCheckBox( JPanel Janela )
  {
    // Like LimpaTextField, only direct children are visited, so check boxes inside nested panels
    // stay selected.
    Component components[] = Janela.getComponents();

    int Tam = Janela.getComponentCount();
    for ( int x = 0; x < Tam; x++ )
    {
      if (components[x] instanceof JCheckBox )
      {
        ((JCheckBox)components[x]).setSelected( false );
      }
    }
  }
}
