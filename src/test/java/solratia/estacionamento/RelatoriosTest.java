/*
 * Opens the two report screens from the Relatórios menu, fills them as an operator would, and
 * reads each generated Jasper report through Tela.relatorio. relatorio waits for the viewer,
 * gathers its title and text elements, and then closes it. The setup uses EstacionamentoTest's
 * helpers on the shared program to leave three controls in known states: one checked out and
 * closed, one checked out only, and one still parked. The access reports are filtered from the
 * closed control's code to the parked one's and from today to today.
 */
package solratia.estacionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.estacionamento.Tela.*;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Relatórios > Lista de acessos e Relatório de auditoria, pela tela, até a janela do relatório. */
class RelatoriosTest {

	/**
	 * Control numbers of the three rows made in the setup.
	 */
	static String baixado, estacionado, fechado;

	@BeforeAll
	static void preparaAcessos() throws Exception {
		inicia();
		clica(Estacionamento.ExecMenuP.ItemAcesso);
		fechado = EstacionamentoTest.entrada("REL-FECHADO");
		EstacionamentoTest.baixa(fechado, "Não");
		// The closing closes every checked-out row still open for the user, including fechado, and
		// runs before the next two so that they stay unclosed.
		Estacionamento.Fechamento();
		baixado = EstacionamentoTest.entrada("REL-BAIXADO");
		EstacionamentoTest.baixa(baixado, "Não");
		estacionado = EstacionamentoTest.entrada("REL-ESTACIONADO");
	}

	/** Preenche a tela de relatório, escolhe a opção e pressiona Gerar relatório. */
	static void gera(Object tela, String opcao, String codIni, String codFim, String dataIni) throws Exception {
		escreve(campo(tela, "jCodIni"), codIni);
		escreve(campo(tela, "jCodFim"), codFim);
		escreve((JTextField) campo(tela, "jDataIni"), dataIni);
		// The end date is always today, so only the start date varies between cases.
		escreve((JTextField) campo(tela, "jDataFim"), Estacionamento.DataHoje());
		// The option is chosen before generating, since the same button builds each kind of
		// report.
		clica(botao((java.awt.Container) tela, opcao));
		clica(botao((java.awt.Container) tela, "Gerar relatório"));
	}

	@Test
	void listaDeAcessosNasQuatroOpcoesEMensagens() throws Exception {
		clica(Estacionamento.ExecMenuP.ItemListaAcesso);
		ListaAcesso tela = Estacionamento.ExecMenuP.ListaAcesso;
		String hoje = Estacionamento.DataHoje();

		gera(tela, "Lista todos os acessos", fechado, estacionado, hoje);
		String todos = relatorio();
		assertTrue(todos.startsWith("Lista todos os acessos\nEstacionamento Central\n"));
		assertTrue(todos.contains("REL-FECHADO") && todos.contains("REL-BAIXADO") && todos.contains("REL-ESTACIONADO"));
		// A parked vehicle is shown with this marker in the full list.
		assertTrue(todos.contains("NÃO BAIXADO"));

		gera(tela, "Lista baixados", fechado, estacionado, hoje);
		String baixados = relatorio();
		assertTrue(baixados.contains("REL-BAIXADO") && !baixados.contains("REL-ESTACIONADO"));

		gera(tela, "Lista não baixados", fechado, estacionado, hoje);
		String naoBaixados = relatorio();
		assertTrue(naoBaixados.contains("REL-ESTACIONADO") && !naoBaixados.contains("REL-BAIXADO"));

		gera(tela, "Resumo das estadias", fechado, estacionado, hoje);
		String resumo = relatorio();
		// The summary shows today's date followed by 2.
		assertTrue(resumo.contains(hoje + "\n2\n"));

		// A code range with no rows gives the no-data message instead of a viewer.
		gera(tela, "Lista todos os acessos", "999999", "999999", hoje);
		assertEquals("Não dados para gerar o relatório", responde("Ok"));
		gera(tela, "Lista todos os acessos", "x", "1", hoje);
		assertEquals("Código inicial invalido!", responde("Ok"));
		// A start date not in DD/MM/AAAA form is rejected before any query runs.
		gera(tela, "Lista todos os acessos", "1", "1", "1/1/2026");
		assertEquals("Data inicial invalida!\nO formato correto é: DD/MM/AAAA", responde("Ok"));
		// data que o banco recusa: a mensagem é o erro da consulta, não a falta de dados
		gera(tela, "Lista todos os acessos", "1", "1", "31/02/2026");
		assertTrue(responde("Ok").contains("conversion error"));
	}

	@Test
	void listaFechamentosComOSqlDaOpcao() throws Exception {
		// a opção fica desabilitada na versão demonstração: gera o relatório com o SQL que ela monta
		clica(Estacionamento.ExecMenuP.ItemListaAcesso);
		assertFalse(botao(Estacionamento.ExecMenuP.ListaAcesso, "Lista fechamentos").isEnabled());
		// Turns DD/MM/AAAA into a quoted AAAA-MM-DD literal by taking the substrings at 6, 3 to 5
		// and 0 to 2 for the stored procedure.
		String hoje = Estacionamento.DataHoje(), data = "'" + hoje.substring(6) + "-" + hoje.substring(3, 5)
				+ "-" + hoje.substring(0, 2) + "'";
		String sql = "SELECT LF.* FROM LISTA_FECHAMENTOS(" + data + ", " + data + ", '00:00:00', '23:59:59', "
				+ fechado + ", " + estacionado + ") LF";
		// The report window is Swing, so it is built on the event thread; a checked exception is
		// wrapped because the Runnable cannot throw it.
		SwingUtilities.invokeLater(() -> {
			try {
				new geraRelatorio().gerarRelatorio(Estacionamento.ExecMenuP.getBounds(), sql, "Lista fechamentos",
						fechado, estacionado, hoje, hoje, "00:00:00", "23:59:59", "View", "ListaAcessos");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		String fechamentos = relatorio();
		// Only the control closed in the setup shows up as a closing.
		assertTrue(fechamentos.contains("REL-FECHADO") && !fechamentos.contains("REL-BAIXADO"));
	}

	@Test
	void auditoriaNasQuatroOpcoes() throws Exception {
		// An update that changes nothing, which the inclusion/alteration report is then expected
		// to list for user 1.
		Estacionamento.executaSql("UPDATE USUARIOS SET OBS_USUAR = OBS_USUAR WHERE COD_USUAR = 1");
		clica(Estacionamento.ExecMenuP.ItemListaAuditoria);
		ListaAuditoria tela = Estacionamento.ExecMenuP.ListaAuditoria;
		String hoje = Estacionamento.DataHoje();

		gera(tela, "Lista todas as ocorrências", "1", "999", hoje);
		String todas = relatorio();
		assertTrue(todas.contains("LOGIN") && todas.contains("ALTERAR") && todas.contains("FECHAR"));

		gera(tela, "Lista login/logout no sistema", "1", "999", hoje);
		String login = relatorio();
		assertTrue(login.contains("LOGIN") && !login.contains("ALTERAR") && !login.contains("FECHAR"));

		gera(tela, "Lista inclusão/alteração", "1", "999", hoje);
		String alteracoes = relatorio();
		assertTrue(alteracoes.contains("ALTERAR\nUsuário: 1 Administrador") && !alteracoes.contains("LOGIN"));

		gera(tela, "Lista fechamentos", "1", "999", hoje);
		String fechar = relatorio();
		// The FECHAR entry names the control closed in the setup.
		assertTrue(fechar.contains("FECHAR\nControle: " + fechado + " ") && !fechar.contains("LOGIN"));

		gera(tela, "Lista todas as ocorrências", "998", "999", hoje);
		assertEquals("Não dados para gerar o relatório", responde("Ok"));
		gera(tela, "Lista todas as ocorrências", "1", "x", hoje);
		// The end code is validated separately from the start code.
		assertEquals("Código final invalido!", responde("Ok"));
	}
}
