package solratia.estacionamento;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Ajuda dos testes: inicia o programa pelo seu main com o banco de testes, usa a tela como o
 * operador (cliques, textos, Enter), responde as mensagens modais e consulta o banco.
 */
class Tela {

	static final String BANCO = "localhost:/var/lib/firebird/3.0/data/teste.fdb?encoding=UTF8&columnLabelForName=true";

	/** Codigo do ultimo System.exit do programa, que os testes interceptam. */
	static volatile Integer saida = null;

	private static Connection conTeste = null;

	/** Inicia Estacionamento.main uma vez e entra como 001admin pelo dialogo de login. */
	static synchronized void inicia() throws Exception {
		if (conTeste != null) return;
		Files.writeString(Path.of("teste.ini"), BANCO + "\n");
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) { }
			public void checkExit(int status) {
				// so o programa e interceptado; o surefire termina normalmente
				if (StackWalker.getInstance().walk(f -> f.noneMatch(
						q -> q.getClassName().startsWith("solratia.estacionamento.")
						&& !q.getClassName().startsWith(Tela.class.getName())))) return;
				saida = status;
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		conTeste = Conecta.getConnection(BANCO);
		new Thread(() -> Estacionamento.main(new String[] {"teste.ini", "1", "1"})).start();
		entra(janela(Login.class), "001admin", "1", "1");
	}

	/** Preenche o login e pressiona Entrar. */
	static void entra(Login login, String codigo, String tabela, String entSai) throws Exception {
		escreve(login.jCodTabP, tabela);
		escreve(login.jCodEntSai, entSai);
		escreve(login.jCodAcesso, codigo);
		clica(login.jEntrar);
	}

	/** Espera a janela do tipo pedido aparecer. */
	static <T extends Window> T janela(Class<T> tipo) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (tipo.isInstance(w) && w.isShowing()) return tipo.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("Janela nao apareceu: " + tipo.getSimpleName());
	}

	/** Clica e espera a acao terminar ou parar numa mensagem modal. */
	static void clica(AbstractButton botao) throws Exception {
		SwingUtilities.invokeLater(botao::doClick);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Texto no campo, com a tecla solta que habilita o botao do campo. */
	/** Roda os ouvintes do botao, que a versao demonstracao deixa desabilitado, como o clique faria. */
	static void aciona(AbstractButton botao) throws Exception {
		SwingUtilities.invokeLater(() -> {
			for (java.awt.event.ActionListener l : botao.getActionListeners())
				l.actionPerformed(new java.awt.event.ActionEvent(botao, java.awt.event.ActionEvent.ACTION_PERFORMED, ""));
		});
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void escreve(JTextComponent campo, String texto) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			campo.setText(texto);
			campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
					KeyEvent.VK_A, 'a'));
		});
	}

	/** Tecla Enter digitada no campo, como o operador faz. */
	static void enter(Component campo) throws Exception {
		SwingUtilities.invokeLater(() -> campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_TYPED,
				System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\n')));
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Responde a mensagem modal que estiver aberta com o botao dado e devolve o seu texto. */
	static String responde(String botao) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing()) continue;
				JOptionPane painel = procura(w, JOptionPane.class);
				AbstractButton b = painel == null ? null : botao(painel, botao);
				if (b == null) continue;
				String texto = String.valueOf(painel.getMessage());
				clica(b);
				while (w.isShowing()) Thread.sleep(20);
				SwingUtilities.invokeAndWait(() -> { });
				return texto;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Nenhuma mensagem com o botao " + botao);
	}

	/** Verdadeiro se ha uma mensagem modal aberta. */
	static boolean haMensagem() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && procura(w, JOptionPane.class) != null) return true;
		return false;
	}

	static <T> T procura(Container c, Class<T> tipo) {
		return procura(c, tipo, x -> true);
	}

	static AbstractButton botao(Container c, String texto) {
		return procura(c, AbstractButton.class, b -> b.getText().trim().equals(texto));
	}

	/** Primeiro componente do tipo que atende a condicao, procurando por toda a arvore. */
	static <T> T procura(Container c, Class<T> tipo, Predicate<T> condicao) {
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho) && condicao.test(tipo.cast(filho))) return tipo.cast(filho);
			if (filho instanceof Container) {
				T achado = procura((Container) filho, tipo, condicao);
				if (achado != null) return achado;
			}
		}
		return null;
	}

	/** Primeira coluna da primeira linha da consulta, ou null. */
	static String consulta(String sql, Object... parametros) throws Exception {
		try (PreparedStatement stm = conTeste.prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) stm.setObject(i + 1, parametros[i]);
			if (!stm.execute()) return null;
			ResultSet rs = stm.getResultSet();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Campo privado de uma tela, pelo nome. */
	@SuppressWarnings("unchecked")
	static <T> T campo(Object tela, String nome) throws Exception {
		for (Class<?> c = tela.getClass(); ; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (f.getName().equals(nome)) {
					f.setAccessible(true);
					return (T) f.get(tela);
				}
	}

	/** Espera a janela do relatorio, devolve o titulo e os textos das paginas e a fecha. */
	static String relatorio() throws Exception {
		JasperViewer janela = janela(JasperViewer.class);
		JRViewerController controle = campo(procura(janela, JRViewer.class), "viewerContext");
		JasperPrint impresso = controle.getJasperPrint();
		StringBuilder texto = new StringBuilder(janela.getTitle()).append('\n');
		for (JRPrintPage pagina : impresso.getPages())
			for (JRPrintElement e : pagina.getElements())
				if (e instanceof JRPrintText) texto.append(((JRPrintText) e).getFullText()).append('\n');
		SwingUtilities.invokeAndWait(janela::dispose);
		return texto.toString();
	}

	static String lpt1() throws Exception {
		return new String(Files.readAllBytes(Path.of("LPT1")));
	}
}
