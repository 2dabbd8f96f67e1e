/*
 * Drives the parking program end to end through its own Swing screens against the test database.
 * The tests run in the fixed order given by @Order because each one leaves rows and screen state
 * that the next one uses. The helpers wrap the access screen: entrada marks a vehicle and reads
 * back its control number, baixa checks a vehicle out without the change window, and recua moves a
 * stored entry time back so that stays of a known length can be priced. Tela's clica and responde
 * post clicks on the event thread and answer each modal message, so every expected message must be
 * answered in the order the program raises it.
 */
package solratia.estacionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.estacionamento.Tela.*;

import java.awt.Color;
import java.awt.event.WindowEvent;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Início, login, entrada, baixa, troco, lista de acessos, fechamento, sobre e saída: o programa pelo seu main, no banco de testes, pela tela. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EstacionamentoTest {

	@BeforeAll
	static void iniciaPrograma() throws Exception {
		// Tela.inicia starts the program only once per JVM, so this class shares the running
		// program and its database rows with the other test classes.
		inicia();
		// Opens the access screen that acesso() and the helpers below read from.
		clica(Estacionamento.ExecMenuP.ItemAcesso);
	}

	static Acesso acesso() { return MenuP.Acesso; }

	/**
	 * The result area is the first JTextArea found in the access screen, and the ticket, receipt,
	 * list and error texts all land there.
	 */
	static String resultado() { return procura(acesso(), JTextArea.class).getText(); }

	/** Marca a entrada do veiculo e devolve o numero do controle. */
	static String entrada(String veiculo) throws Exception {
		escreve(acesso().jVeiculoAcess, veiculo);
		clica(acesso().jMarcaAcesso);
		// The control number is taken as the highest COD_ACESS, so it is only the new vehicle's
		// number if no other row is inserted between the click and this query.
		return consulta("SELECT MAX(COD_ACESS) FROM ACESSOS");
	}

	/** Baixa o controle sem tela de troco; responde ao pedido de impressao. */
	static String baixa(String controle, String imprimir) throws Exception {
		// Unchecking the change box first keeps the Troco window from opening, so the print prompt
		// answered below is the only modal left.
		SwingUtilities.invokeAndWait(() -> acesso().jCBTroco.setSelected(false));
		escreve(acesso().jCodAcess, controle);
		clica(acesso().jBaixaAcesso);
		assertEquals("Baixa realizada!\n\nImprimir recibo?", responde(imprimir));
		return resultado();
	}

	static void recua(String controle, int minutos) throws Exception {
		// Adding minus minutos to ENTRADA_ACESS makes the stay that much longer: with 61, checkout
		// sees one hour and one minute.
		consulta("UPDATE ACESSOS SET ENTRADA_ACESS = DATEADD(MINUTE, ?, ENTRADA_ACESS) WHERE COD_ACESS = ?",
				-minutos, controle);
	}

	@Test @Order(1)
	void inicioMostraEmpresaEntradaSaida() throws Exception {
		assertEquals("Estacionamento Central", Estacionamento.ExecMenuP.getTitle());
		assertEquals("Pátio Central (Portão principal)", Estacionamento.ExecMenuP.jNomeEntSai.getText());
		assertEquals("Usuário: (1) Administrador", Estacionamento.ExecMenuP.jNomeUsuar.getText());
	}

	@Test @Order(2)
	void inicioComEntradaSaidaDesconhecida() throws Exception {
		java.sql.Connection con = Estacionamento.con;
		// A second run of main with entry/exit code 99 must fail, and it runs on its own thread
		// because it blocks on its modal messages while this thread answers them.
		Thread t = new Thread(() -> Estacionamento.main(new String[] {"teste.ini", "99", "1"}));
		t.start();
		assertEquals("Estacionamento ou Entrada/Saida selecionada não cadastrada!", responde("Ok"));
		assertEquals("Falha ao iniciar aplicativo - Entrada/Saida!", responde("Ok"));
		assertEquals("Falha ao iniciar aplicativo!", responde("Ok"));
		t.join(10000);
		// The program's System.exit is caught by Tela's security manager, which records the status
		// in saida instead of ending the JVM.
		assertEquals(0, saida);
		// Puts back the connection saved above and entry/exit code 1, which the failed run may
		// have replaced, so the later tests keep working with the first instance.
		Estacionamento.con = con;
		Estacionamento.COD_ENTSAI = "1";
	}

	@Test @Order(3)
	void loginTrocaUsuarioEGravaAuditoria() throws Exception {
		// Each row holds the access code, price table, entry/exit code and expected message; the
		// same dialog stays open after each rejection, so the rows run one after another on it.
		String[][] erros = {
				{"01", "1", "1", "Código de acesso inválido!\no Formato correto é: CCCSenha"},
				{"x01admin", "1", "1", "Código de acesso inválido!"},
				{"001errada", "1", "1", "Usuário não cadastrado ou senha não confere!"},
				{"001admin", "x", "1", "Código da tabela de preços inválida!"},
				{"001admin", "1", "x", "Código da entrada/saída inválida!"}};
		clica(Estacionamento.ExecMenuP.ItemLogin);
		Login login = janela(Login.class);
		for (String[] erro : erros) {
			entra(login, erro[0], erro[1], erro[2]);
			assertEquals(erro[3], responde("Ok"));
		}
		String auditoria = "SELECT COUNT(*) FROM AUDITORIA WHERE OPERA_AUDIT = ? AND COD_USUAR = 1";
		// The counts are read before the login, so the checks below hold however many audit rows
		// earlier runs left.
		int logins = Integer.parseInt(consulta(auditoria, "LOGIN"));
		int logouts = Integer.parseInt(consulta(auditoria, "LOGOUT"));
		// A valid login while a user is already in records one LOGOUT and one LOGIN for user 1, as
		// asserted below.
		entra(login, "001admin", "1", "1");
		assertFalse(login.isShowing());
		assertTrue(Estacionamento.ExecMenuP.OpcaoAdm.isEnabled());
		assertTrue(Estacionamento.ExecMenuP.OpcaoRelatorio.isEnabled());
		assertTrue(Estacionamento.ExecMenuP.ItemAcesso.isEnabled());
		assertEquals(logins + 1, Integer.parseInt(consulta(auditoria, "LOGIN")));
		assertEquals(logouts + 1, Integer.parseInt(consulta(auditoria, "LOGOUT")));
		// Reopens the access screen so the following tests find it through acesso().
		clica(Estacionamento.ExecMenuP.ItemAcesso);
	}

	@Test @Order(4)
	void entradaImprimeTicket() throws Exception {
		String controle = entrada("ENT-0001");
		// The trailing newline keeps control 1 from matching a ticket for control 12.
		assertTrue(resultado().contains("CONTROLE No. " + controle + "\n"));
		assertTrue(resultado().contains("Ocupação do estacionamento"));
		// lpt1 reads the LPT1 file in the working directory, which receives the printed ticket.
		assertTrue(lpt1().contains("CONTROLE No. " + controle + "\n"));
		assertEquals("ENT-0001", consulta("SELECT VEICULO_ACESS FROM ACESSOS WHERE COD_ACESS = ?", controle));
	}

	@Test @Order(5)
	void entradaRecusaLongaBrancaEAlemDoLimiteDemo() throws Exception {
		// The last code is kept so that the blank plate case can be shown to insert no row.
		String ultimo = consulta("SELECT MAX(COD_ACESS) FROM ACESSOS");
		// Thirty-one characters, one more than the limit the message names.
		escreve(acesso().jVeiculoAcess, "1234567890123456789012345678901");
		clica(acesso().jMarcaAcesso);
		assertEquals("Não é possível armazenar identificação do veículo com mais de 30 caracteres!", responde("Ok"));
		// A blank plate is ignored without any message: no row is added and, as checked next, no
		// modal opens.
		assertEquals(ultimo, entrada("   "));
		assertFalse(haMensagem());

		// GEN_ID with 0 reads the generator, and the next call adds maxDEMO minus that value. With
		// atual 40 and maxDEMO 100, the generator goes 40 → 100, the refused entry draws 101, and
		// the restore below adds -61 to get back to 40.
		int atual = Integer.parseInt(consulta("SELECT GEN_ID(COD_ACESSO, 0) FROM RDB$DATABASE"));
		consulta("SELECT GEN_ID(COD_ACESSO, CAST(? AS INTEGER)) FROM RDB$DATABASE", Estacionamento.maxDEMO - atual);
		escreve(acesso().jVeiculoAcess, "DEMO-101");
		clica(acesso().jMarcaAcesso);
		assertTrue(responde("Ok").contains("Limite de lançamentos atingido!"));
		assertNull(consulta("SELECT COD_ACESS FROM ACESSOS WHERE VEICULO_ACESS = 'DEMO-101'"));
		assertFalse(lpt1().contains("DEMO-101"));
		// The extra -1 offsets the value the refused entry drew, so later controls continue from
		// the original sequence.
		consulta("SELECT GEN_ID(COD_ACESSO, CAST(? AS INTEGER)) FROM RDB$DATABASE", atual - Estacionamento.maxDEMO - 1);
	}

	@Test @Order(6)
	void baixaCobraPelaTabelaDePrecos() throws Exception {
		String controle = entrada("BXA-0001");
		// Under price table 1, 61 minutes are charged 3.75 and shown as 01:01.
		recua(controle, 61);
		String recibo = baixa(controle, "Sim");
		assertTrue(recibo.contains("Valor da estadia: " + Estacionamento.FormatN(3.75f)));
		assertTrue(recibo.contains("Tempo da estadia: 01:01"));
		assertTrue(lpt1().contains("Valor da estadia: " + Estacionamento.FormatN(3.75f)));
		// The exit is recorded under user 1, the administrator logged in by Tela.inicia.
		assertEquals("1", consulta("SELECT USUAR_SAIDA_ACESS FROM ACESSOS WHERE COD_ACESS = ?", controle));

		// alem da ultima fracao da tabela vale a maior; dentro dos minutos gratis, 0.00
		controle = entrada("BXA-0002");
		recua(controle, 800);
		assertTrue(baixa(controle, "Não").contains("Valor da estadia: " + Estacionamento.FormatN(36f)));
		controle = entrada("BXA-0003");
		recua(controle, 9);
		assertTrue(baixa(controle, "Não").contains("Valor da estadia: " + Estacionamento.FormatN(0f)));
	}

	@Test @Order(7)
	void baixaRecusaCodigoInvalidoDesconhecidoRepetidoEFechado() throws Exception {
		// A non-numeric code and an unknown code are each rejected with their own message before
		// any lookup of the state.
		escreve(acesso().jCodAcess, "abc");
		clica(acesso().jBaixaAcesso);
		assertEquals("Número do controle inválido!", responde("Ok"));
		escreve(acesso().jCodAcess, "99999");
		clica(acesso().jBaixaAcesso);
		assertEquals("Número do controle não registrado!", responde("Ok"));

		String controle = entrada("REP-0001");
		baixa(controle, "Não");
		escreve(acesso().jCodAcess, controle);
		clica(acesso().jBaixaAcesso);
		// Answering "Não" to a second checkout leaves the row unchanged and puts the cancel text
		// in the result area.
		assertEquals("Controle já baixado anteriormente!\n\nBaixar novamente?", responde("Não"));
		assertEquals("Controle já baixado, cancelado pelo operador!", resultado());

		// The row is already checked out, and marking it closed here shows that the closed message
		// wins over the repeat checkout question.
		consulta("UPDATE ACESSOS SET FECHAMENTO_ACESS = CURRENT_TIMESTAMP WHERE COD_ACESS = ?", controle);
		escreve(acesso().jCodAcess, controle);
		clica(acesso().jBaixaAcesso);
		assertEquals("Este controle já foi fechado!", responde("Ok"));
		assertEquals("Controle já fechado!", resultado());

		// outro terminal baixa o mesmo controle ao mesmo tempo: a baixa daqui falha, sem recibo nem troco
		controle = entrada("CNC-0001");
		try (java.sql.Connection outro = Conecta.getConnection(BANCO)) {
			// With autocommit off, this connection keeps its row lock on the control until the
			// commit below.
			outro.setAutoCommit(false);
			java.sql.PreparedStatement baixaOutro = outro.prepareStatement(
					"UPDATE ACESSOS SET SAIDA_COD_ENTSAI = 1, USUAR_SAIDA_ACESS = 1 WHERE COD_ACESS = ?");
			baixaOutro.setString(1, controle);
			baixaOutro.execute();
			escreve(acesso().jCodAcess, controle);
			// invokeLater keeps the test thread free while the program's own update waits on the
			// lock.
			SwingUtilities.invokeLater(acesso().jBaixaAcesso::doClick);
			// Polls up to 200 times, 50 ms apart (about 10 seconds), until Firebird's monitoring
			// tables show the program's update running on another attachment. Only then is the
			// lock released, so the program's update is known to be waiting.
			for (int i = 0; i < 200 && consulta("SELECT COUNT(*) FROM MON$STATEMENTS WHERE MON$STATE = 1"
					+ " AND MON$ATTACHMENT_ID <> CURRENT_CONNECTION AND MON$SQL_TEXT CONTAINING 'SET SAIDA_COD_ENTSAI = ?'").equals("0"); i++)
				Thread.sleep(50);
			// Committing releases the lock, and the waiting update then fails instead of checking
			// the vehicle out a second time.
			outro.commit();
		}
		assertEquals("Falha ao baixar acesso!", responde("Ok"));
		// Exactly one failure message appears, with no print prompt after it.
		assertFalse(haMensagem());
		assertEquals("Falha ao baixar acesso!", resultado());
	}

	@Test @Order(8)
	void trocoDoValorPago() throws Exception {
		String controle = entrada("TRC-0001");
		recua(controle, 61);
		// Checked this time, so after the print prompt the Troco window opens with the 3.75 due.
		SwingUtilities.invokeAndWait(() -> acesso().jCBTroco.setSelected(true));
		escreve(acesso().jCodAcess, controle);
		clica(acesso().jBaixaAcesso);
		responde("Não");
		Troco troco = janela(Troco.class);
		assertEquals(Estacionamento.FormatN(3.75f), troco.jValorAcess.getText());
		// Paying 10 against 3.75 gives 6.25 in blue.
		escreve(troco.jValorPago, "10");
		enter(troco.jValorPago);
		assertEquals(Estacionamento.FormatN(6.25f), troco.jValorTroco.getText());
		assertEquals(Color.blue, troco.jValorTroco.getForeground());
		// A comma is accepted as the decimal mark: paying 1,00 gives -2.75 in red.
		escreve(troco.jValorPago, "1,00");
		enter(troco.jValorPago);
		assertEquals(Estacionamento.FormatN(-2.75f), troco.jValorTroco.getText());
		assertEquals(Color.red, troco.jValorTroco.getForeground());
		// A non-numeric amount raises a message, and the window stays open until Ok.
		escreve(troco.jValorPago, "dez");
		enter(troco.jValorPago);
		assertEquals("Valor informado inválido!\nDeve ser numérico no formato 0,00 ou 0.00", responde("Ok"));
		clica(troco.jOk);
		assertFalse(troco.isShowing());
		assertTrue(resultado().contains("CONTROLE No. " + controle + "\n"));
	}

	@Test @Order(9)
	void listaAcessosBaixadosEstacionadosEOcupacao() throws Exception {
		String baixado = entrada("LST-BAIXADO");
		baixa(baixado, "Não");
		String estacionado = entrada("LST-ESTACIONADO");
		// The list is built in the result area, with the checked-out vehicles first and then the
		// parked ones under their own heading.
		clica(botao(acesso(), "Lista acessos"));
		String lista = resultado();
		int estacionados = lista.indexOf("Lista de veículos estacionados");
		assertTrue(lista.indexOf("LST-BAIXADO") < estacionados);
		// A parked line holds the control, three empty tab-separated columns and then the plate.
		assertTrue(lista.indexOf(estacionado + "\t \t \t LST-ESTACIONADO") > estacionados);
		// The parked count covers every row without an exit, not only those made by this test.
		assertTrue(lista.contains("Veículos não baixados:\t "
				+ consulta("SELECT COUNT(*) FROM ACESSOS WHERE SAIDA_ACESS IS NULL")));
	}

	@Test @Order(10)
	void fechamentoDoUsuario() throws Exception {
		// o botao Fechamento fica desabilitado na versao demonstracao: roda o que ele chama
		assertFalse(botao(acesso(), "Fechamento").isEnabled());
		// Leaves at least one checked-out row for user 1, so the closing has data.
		baixa(entrada("FCH-0001"), "Não");
		String abertos = consulta("SELECT COUNT(*) FROM ACESSOS WHERE SAIDA_ACESS IS NOT NULL"
				+ " AND FECHAMENTO_ACESS IS NULL AND USUAR_SAIDA_ACESS = 1");
		// Runs the closing for the logged-in user and returns its report, which is also printed to
		// LPT1.
		String fechamento = Estacionamento.Fechamento();
		assertTrue(fechamento.contains("Quantidade: " + abertos + " "));
		assertTrue(lpt1().contains("Quantidade: " + abertos + " "));
		// Afterwards no checked-out row is left open for any user, which expects every open one to
		// have belonged to user 1.
		assertEquals("0", consulta("SELECT COUNT(*) FROM ACESSOS WHERE SAIDA_ACESS IS NOT NULL"
				+ " AND FECHAMENTO_ACESS IS NULL"));
		// A second closing right after finds nothing left and says so.
		assertTrue(Estacionamento.Fechamento().contains("Não há dados para o fechamento."));
	}

	@Test @Order(11)
	void sobreComAsLinhasDaDemonstracao() throws Exception {
		// The About text comes in a modal message, and responde returns it.
		clica(Estacionamento.ExecMenuP.ItemSobre);
		String sobre = responde("Ok");
		assertTrue(sobre.contains("Sistema para estacionamentos"));
		assertTrue(sobre.contains("Versão demostração."));
		assertTrue(sobre.contains("Limite de 100 lançamentos!"));
	}

	@Test @Order(12)
	void sairConfirmaGravaLogoutETermina() throws Exception {
		// saida is cleared, so an exit caused by declining would show up as non-null below.
		saida = null;
		clica(Estacionamento.ExecMenuP.bSair);
		assertEquals("Sair do programa agora?", responde("Não"));
		// Closing the window asks the same question as the Sair button.
		SwingUtilities.invokeLater(() -> Estacionamento.ExecMenuP.dispatchEvent(
				new WindowEvent(Estacionamento.ExecMenuP, WindowEvent.WINDOW_CLOSING)));
		assertEquals("Sair do programa agora?", responde("Não"));
		assertNull(saida);
		// Counted just before the confirmed exit, which must add exactly one LOGOUT row.
		String logouts = consulta("SELECT COUNT(*) FROM AUDITORIA WHERE OPERA_AUDIT = 'LOGOUT'");
		clica(Estacionamento.ExecMenuP.ItemSair);
		assertEquals("Sair do programa agora?", responde("Sim"));
		// Exit status 0, as caught by the security manager.
		assertEquals(0, saida);
		assertEquals(Integer.parseInt(logouts) + 1,
				Integer.parseInt(consulta("SELECT COUNT(*) FROM AUDITORIA WHERE OPERA_AUDIT = 'LOGOUT'")));
	}
}
