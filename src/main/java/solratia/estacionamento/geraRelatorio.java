/*
 * Runs an SQL query on the shared connection Estacionamento.con and fills a compiled JasperReports
 * report with its rows. The report is loaded from /Relatorios/<NomeRelatorio>.jasper on the
 * classpath, and the given filter values are passed as parameters. The filled report is then
 * either written to <NomeRelatorio>.pdf or shown in a viewer window. The result comes back as a
 * string: empty on success, the exception text on failure, or a message when the report has no
 * pages.
 */
package solratia.estacionamento;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.view.JasperViewer;

public class geraRelatorio {

	public String gerarRelatorio(Rectangle Tamanho, String Sql,String NOME_RELATORIO,String COD_INI,String COD_FIM,String DATA_INI,String DATA_FIM,String HORA_INI,String HORA_FIM,String Tipo,String NomeRelatorio) throws JRException,Exception {
		
		ResultSet rs=null;
		try {
			Statement stm =  Estacionamento.con.createStatement();
			rs = stm.executeQuery(Sql);
		}
		catch (Exception e) {
			System.out.println(Sql + "\n" + e.toString());
			return e.toString();		
		}
		finally {
			JasperPrint ArquivoJRPrint = null;
			// sem consulta, nada a preencher: prevalece a mensagem de erro do catch acima
			if (rs != null)
			try {
				JRResultSetDataSource jrRS = new JRResultSetDataSource(rs);
				// The keys are the parameter names the report reads, and each range value is
				// passed as the text it was given.
				Map parameters = new HashMap();
				parameters.put("NOME_EMPRESA", Estacionamento.NOME_EMPRESA);
				parameters.put("NOME_RELATORIO", NOME_RELATORIO);
				parameters.put("COD_INI", COD_INI);
				parameters.put("COD_FIM", COD_FIM);
				parameters.put("DATA_INI", DATA_INI);
				parameters.put("DATA_FIM", DATA_FIM);
				parameters.put("HORA_INI", HORA_INI);
				parameters.put("HORA_FIM", HORA_FIM);
				InputStream ArquivoJasper = this.getClass().getResourceAsStream("/Relatorios/" + NomeRelatorio + ".jasper");
				ArquivoJRPrint = JasperFillManager.fillReport(ArquivoJasper,parameters, jrRS);
				ArquivoJasper.close();
			}catch (Exception e) {
				 System.out.println(e.toString());
				 return e.toString();		
			}
			finally {
			   // a consulta, já lida pelo preenchimento, é fechada com o seu resultado
			   rs.getStatement().close();
			   // sem relatorio preenchido, prevalece a mensagem de erro do catch
			   if (ArquivoJRPrint != null) {
			   if (ArquivoJRPrint.getPages().isEmpty()) {
				   return "Não dados para gerar o relatório";
			   }
			   else {
				   // Only the exact value PDF exports, writing to a file in the working directory.
				   // Any other Tipo opens the viewer.
				   if (Tipo.equals("PDF")) {
					   JRExporter ExportaPDF = new JRPdfExporter();
					   ExportaPDF.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, NomeRelatorio + ".pdf");
					   ExportaPDF.setParameter(JRExporterParameter.JASPER_PRINT, ArquivoJRPrint);
					   ExportaPDF.exportReport();
				   }
				   else {
					   // Passing false keeps the application running when the viewer is closed,
					   // and DISPOSE_ON_CLOSE releases only the viewer's window.
					   JasperViewer JRViewer = new JasperViewer(ArquivoJRPrint,false);
					   JRViewer.setDefaultCloseOperation (JasperViewer.DISPOSE_ON_CLOSE);
					   JRViewer.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(Estacionamento.IconeP)));
					   JRViewer.setBounds(Tamanho);
					   JRViewer.setTitle(NOME_RELATORIO);
					   JRViewer.setVisible(true);
					  }
	  		   }
			   }
			}
		}
		// Reached only when no earlier return fired, and the empty string tells the caller the
		// report succeeded.
		return "";	    
	}	

}
