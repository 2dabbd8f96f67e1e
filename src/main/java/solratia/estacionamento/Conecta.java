package solratia.estacionamento;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Conecta {

	/**
	 * Returns null when the connection fails with SQLException, so callers must check the result;
	 * a missing driver class is thrown instead.
	 */
	public static Connection getConnection(String BancoDados)
	        throws ClassNotFoundException, SQLException {
		// A variável BancoDados pode receber o endereço para acesso
		// remoto ao Firebird
		// localhost:c:/caminho_do_arquivo_BD
		// ou somente o caminho local
		// c:/caminho_do_arquivo_BD

		// Obtendo o User e Password de um Arquivo
		String User = "", Password = "";
		try {
			// This file is read from the working directory: the user is on the first line and the
			// password on the second.
			FileReader Arquivo = new FileReader("Conecta.Pass");
			BufferedReader BufferSql = new BufferedReader(Arquivo);
			// A missing file or a missing line makes readLine return null and trim throw; the
			// catch keeps whatever was read before that.
			User = BufferSql.readLine().trim();
			Password = BufferSql.readLine().trim();
			BufferSql.close();
		} catch (Exception e) {  /** Mantém o valor em branco */  }

		// Forçando os valores padrões do firebird
		if (User.equals("") || User.equalsIgnoreCase("null")) User = "SYSDBA";
		if (Password.equals("") || Password.equalsIgnoreCase("null")) Password = "masterkey";

		String driver = "org.firebirdsql.jdbc.FBDriver";
		// For example, "localhost:c:/dados.fdb" gives "jdbc:firebirdsql:localhost:c:/dados.fdb".
		String url = "jdbc:firebirdsql:" + BancoDados;
		Connection con = null;
		try {
	        Class.forName(driver);
    		con = DriverManager.getConnection(url,User,Password);
        } catch (SQLException e) {
            System.out.println("\nURL BancoDados: "+url);
            e.printStackTrace();
        }
        return con;
    }
}
