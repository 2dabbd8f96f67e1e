/*
 * Works the administrator's Sistema screens through their buttons and hidden fields, which
 * Tela.campo reaches by reflection. The user test checks validation, inclusion, alteration, the
 * stored encoded password, a login as the new user, and deletion. The system test generates SQL
 * from each form and runs it through executa. It then proves that a price table built there is
 * used in a real checkout under that table. The free SQL test runs queries, updates, a failing
 * statement and the metadata listing.
 */
package solratia.estacionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.estacionamento.Tela.*;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sistema > Controle de usuários, Controle do sistema e Executa comandos SQL, como administrador. */
class SistemaTest {

	@BeforeAll
	static void entra() throws Exception {
		inicia();
	}

	/** Troca de usuário pelo menu Arquivo > Login de usuarios. */
	static void troca(String codigo, String tabela) throws Exception {
		clica(Estacionamento.ExecMenuP.ItemLogin);
		// Qualified because this class's own entra, with no parameters, hides the method imported
		// from Tela.
		Tela.entra(janela(Login.class), codigo, tabela, "1");
		// A rejected login would leave a message open.
		assertFalse(haMensagem());
	}

	static void preenche(Object tela, String... nomesEValores) throws Exception {
		// Arguments go in name and value pairs, and an odd count throws when the last value is
		// read.
		for (int i = 0; i < nomesEValores.length; i += 2)
			escreve((JTextComponent) campo(tela, nomesEValores[i]), nomesEValores[i + 1]);
	}

	static void marca(JCheckBox caixa) throws Exception {
		SwingUtilities.invokeAndWait(() -> caixa.setSelected(true));
	}

	/**
	 * Returns null when the user does not exist, since consulta gives null for no row.
	 */
	static String senha(String codigo) throws Exception {
		return consulta("SELECT SENHA_USUAR FROM USUARIOS WHERE COD_USUAR = ?", codigo);
	}

	@Test
	void controleDeUsuarios() throws Exception {
		clica(Estacionamento.ExecMenuP.ItemControleUsuarios);
		ControleUsuarios tela = Estacionamento.ExecMenuP.ControleUsuarios;
		AbstractButton gravar = botao(tela, "Gravar"), consultar = botao(tela, "Consultar"), excluir = botao(tela, "Excluir");

		// Code, name and password are checked in that order, so each case fixes the previous field
		// and breaks the next one.
		preenche(tela, "jCodUsuar", "x");
		clica(gravar);
		assertEquals("Código inválido para usuário!", responde("Ok"));
		preenche(tela, "jCodUsuar", "7", "jNomeUsuar", " ");
		clica(gravar);
		assertEquals("Nome do usuário inválido!", responde("Ok"));
		preenche(tela, "jNomeUsuar", "Operador", "jSenhaUsuar", "");
		clica(gravar);
		assertEquals("Senha do usuário inválida!", responde("Ok"));

		preenche(tela, "jSenhaUsuar", "abc", "jObsUsuar", "turno da noite");
		// Only the access permission is ticked, so the new user gets the access screen but not the
		// admin menu.
		marca(campo(tela, "jCBAcesso"));
		clica(gravar);
		assertEquals("Código não cadastrado! \n\nConfirma inclusão de novo código?", responde("Sim"));
		// The stored password is geraCodigo of the typed one, not the typed text.
		assertEquals(Estacionamento.geraCodigo("abc"), senha("7"));
		// The login code is the user code in three digits followed by the password.
		troca("007abc", "1");
		assertEquals("Usuário: (7) Operador", Estacionamento.ExecMenuP.jNomeUsuar.getText());
		assertTrue(Estacionamento.ExecMenuP.ItemAcesso.isEnabled());
		assertFalse(Estacionamento.ExecMenuP.OpcaoAdm.isEnabled());
		// Back as administrator for the rest of the test.
		troca("001admin", "1");

		preenche(tela, "jNomeUsuar", "Operador Noturno", "jSenhaUsuar", "outra");
		clica(gravar);
		assertEquals("Código já cadastrado! \n\nConfirma alteração?", responde("Sim"));
		assertEquals("Operador Noturno", consulta("SELECT NOME_USUAR FROM USUARIOS WHERE COD_USUAR = 7"));
		// Without jCBAlterarSenha ticked, the newly typed password is not saved.
		assertEquals(Estacionamento.geraCodigo("abc"), senha("7"));
		marca(campo(tela, "jCBAlterarSenha"));
		clica(gravar);
		responde("Sim");
		assertEquals(Estacionamento.geraCodigo("outra"), senha("7"));

		clica(botao(tela, "Limpar"));
		assertEquals("", ((JTextComponent) campo(tela, "jNomeUsuar")).getText());
		preenche(tela, "jCodUsuar", "7");
		clica(consultar);
		assertEquals("Operador Noturno", ((JTextComponent) campo(tela, "jNomeUsuar")).getText());
		assertEquals("turno da noite", ((JTextComponent) campo(tela, "jObsUsuar")).getText());
		assertTrue(((JCheckBox) campo(tela, "jCBAcesso")).isSelected());
		assertFalse(((JCheckBox) campo(tela, "jCBAdm")).isSelected());
		// a senha trazida pela consulta já é codificada: gravá-la sem redigitar mantém o login
		marca(campo(tela, "jCBAlterarSenha"));
		clica(gravar);
		responde("Sim");
		assertEquals(Estacionamento.geraCodigo("outra"), senha("7"));

		// Once the user is deleted, both consulting and deleting again report the code as not
		// registered.
		clica(excluir);
		assertEquals("Confirma exclusão?", responde("Sim"));
		assertNull(senha("7"));
		clica(consultar);
		assertEquals("Código não cadastrado!", responde("Ok"));
		clica(excluir);
		assertEquals("Código não cadastrado!", responde("Ok"));
		clica(botao(tela, "Fechar"));
		assertFalse(tela.isShowing());
	}

	/** Gera o SQL pelo botão e roda Executa SQL (desabilitado na demonstração) como o clique faria; a primeira linha junta os cabeçalhos. */
	static String[] executa(ControleSistema tela, String botao) throws Exception {
		// The generator button writes its SQL into jSQL, and Executa SQL then runs it and fills
		// jTabelaDados.
		clica((AbstractButton) campo(tela, botao));
		aciona((AbstractButton) campo(tela, "jExecSQL"));
		JTable tabela = ((TabelaModelo) campo(tela, "jTabelaDados")).jTableLista;
		String[] linhas = new String[tabela.getRowCount() + 1];
		linhas[0] = "";
		// The column names are joined with no separator, so callers check them with contains.
		for (int i = 0; i < tabela.getColumnCount(); i++) linhas[0] += tabela.getColumnName(i);
		for (int i = 1; i < linhas.length; i++)
			linhas[i] = String.valueOf(tabela.getValueAt(i - 1, tabela.getColumnCount() - 1));
		return linhas;
	}

	@Test
	void controleDoSistema() throws Exception {
		clica(Estacionamento.ExecMenuP.ItemControleSistema);
		ControleSistema tela = Estacionamento.ExecMenuP.ControleSistema;
		JTextArea sql = campo(tela, "jSQL");
		aciona((AbstractButton) campo(tela, "jExecSQL"));
		assertEquals("A query SQL não pode ser vazia!", responde("Ok"));

		// Each pair is an input field and the button that reads it; "x" in any of them gives the
		// same message.
		String[][] invalidos = {{"jCodTabP", "jGeraSQLListaTABP"}, {"jCodAcess", "jGeraSQLExcluiAcesso"},
				{"jCodTabPAlt", "jGeraSQLAlteraTABP"}, {"jCodTabPExc", "jGeraSQLExcTabP"},
				{"jCodTabPCriaTabP", "jCriaNovaTabP"}, {"jCodTabPAlteraValor", "jAlteraValor"}};
		for (String[] campoBotao : invalidos) {
			preenche(tela, campoBotao[0], "x");
			clica((AbstractButton) campo(tela, campoBotao[1]));
			assertTrue(responde("Ok").startsWith("Valor inválido!"));
		}

		// Table 2 runs from 30 to 120 minutes in 30-minute fractions at 0.10 per minute, with no
		// free minutes.
		preenche(tela, "jCodTabPCriaTabP", "2", "jIniMinCriaTabP", "30", "jFracaoMinCriaTabP", "30",
				"jFinalMinCriaTabP", "120", "jMinGratisCriaTabP", "0", "jValorMinCriaTabP", "0.10");
		String[] criada = executa(tela, "jCriaNovaTabP");
		assertTrue(sql.getText().contains("0.10, -- Valor por minuto"));
		// There are four rows (30, 60, 90 and 120) plus the header; the last row is 120 × 0.10 =
		// 12.00.
		assertEquals(5, criada.length);
		assertEquals("12.00", criada[4]);

		preenche(tela, "jCodTabP", "2");
		assertEquals(5, executa(tela, "jGeraSQLListaTABP").length);
		preenche(tela, "jCodTabPAlt", "2", "jValorTabPAlt", "0.20");
		assertEquals("Sucesso ao executar query SQL!", executa(tela, "jGeraSQLAlteraTABP")[1]);
		// After the alteration, the 120-minute row is 120 × 0.20 = 24.00.
		assertEquals("24.00", consulta("SELECT VALOR_TABP FROM TABELA_PRECOS WHERE COD_TABP = 2 AND NUM_MINUTO_TABP = 120"));
		// Sets the value of the 60-minute row alone.
		preenche(tela, "jCodTabPAlteraValor", "2", "jMinAlteraValor", "60", "jValorMinAlteraValor", "5.55");
		executa(tela, "jAlteraValor");
		assertEquals("5.55", consulta("SELECT VALOR_TABP FROM TABELA_PRECOS WHERE COD_TABP = 2 AND NUM_MINUTO_TABP = 60"));

		// Logging in with table 2 makes the next checkout use the new prices.
		troca("001admin", "2");
		clica(Estacionamento.ExecMenuP.ItemAcesso);
		String controle = EstacionamentoTest.entrada("TAB-0002");
		// Forty-five minutes falls in the 60-minute fraction (more than 30, at most 60), whose
		// value is now 5.55.
		EstacionamentoTest.recua(controle, 45);
		assertTrue(EstacionamentoTest.baixa(controle, "Não").contains("Valor da estadia: " + Estacionamento.FormatN(5.55f)));
		// Back to table 1, and the Controle do sistema screen is reopened for the deletions.
		troca("001admin", "1");
		clica(Estacionamento.ExecMenuP.ItemControleSistema);

		preenche(tela, "jCodTabPExc", "2");
		executa(tela, "jGeraSQLExcTabP");
		// The whole of table 2 is removed, and then the access made under it.
		assertEquals("0", consulta("SELECT COUNT(*) FROM TABELA_PRECOS WHERE COD_TABP = 2"));
		preenche(tela, "jCodAcess", controle);
		executa(tela, "jGeraSQLExcluiAcesso");
		assertNull(consulta("SELECT COD_ACESS FROM ACESSOS WHERE COD_ACESS = ?", controle));

		assertTrue(executa(tela, "jGeraSQLListaUsuarios")[0].contains("COD_USUAR"));
		String[] entSai = executa(tela, "jGeraSQLListaEntSai");
		// Exactly one entry/exit is registered in the test database.
		assertTrue(entSai[0].contains("COD_ENTSAI") && entSai.length == 2);
		String[] precos = executa(tela, "jGeraSQLListaPrecos");
		assertTrue(precos[0].contains("ESTACIONAMENTO") && precos[0].contains("FRACAO"));
		// One row for each price row up to 120 minutes, plus the header.
		assertEquals(1 + Integer.parseInt(consulta("SELECT COUNT(*) FROM TABELA_PRECOS WHERE NUM_MINUTO_TABP <= 120")), precos.length);
	}

	@Test
	void comandosSqlLivres() throws Exception {
		clica(Estacionamento.ExecMenuP.ItemExecSQL);
		ExecSQL tela = Estacionamento.ExecMenuP.ExecSQL;
		AbstractButton executa = campo(tela, "jExecSQL");
		aciona(executa);
		assertEquals("A query SQL não pode ser vazia!", responde("Ok"));

		preenche(tela, "jSQL", "select COD_USUAR, NOME_USUAR from USUARIOS where COD_USUAR = 1");
		aciona(executa);
		JTable tabela = ((TabelaModelo) campo(tela, "ResultadoSQL")).jTableLista;
		assertTrue(tabela.getColumnName(1).contains("NOME_USUAR"));
		assertEquals("Administrador", tabela.getValueAt(0, 1));

		preenche(tela, "jSQL", "UPDATE USUARIOS SET OBS_USUAR = 'ok' WHERE COD_USUAR = 1");
		aciona(executa);
		// An update returns its success text in the first cell instead of result rows.
		assertEquals("Sucesso ao executar query SQL!", ((TabelaModelo) campo(tela, "ResultadoSQL")).jTableLista.getValueAt(0, 0));

		preenche(tela, "jSQL", "UPDATE TABELA_NENHUMA SET X = 1");
		aciona(executa);
		// A failing statement raises two messages in a row, answered in order.
		assertEquals("Falha ao executar query!", responde("Ok"));
		assertEquals("Falha ao executar query SQL!", responde("Ok"));

		// The metadata listing puts the object type in the first column and its name in the
		// second.
		aciona((AbstractButton) campo(tela, "jExecMetaDados"));
		tabela = ((TabelaModelo) campo(tela, "ResultadoSQL")).jTableLista;
		StringBuilder nomes = new StringBuilder();
		for (int i = 0; i < tabela.getRowCount(); i++) nomes.append(tabela.getValueAt(i, 0)).append(' ').append(tabela.getValueAt(i, 1)).append('\n');
		assertTrue(nomes.toString().contains("TABELA ACESSOS\n") && nomes.toString().contains("TABELA USUARIOS\n"));
	}
}
