/*
 * Exercises TabelaModelo on its own, outside the parking screens: through its main, which opens
 * three demonstration dialogs, and through two of its constructors. The first test finds the open
 * dialogs by title and checks row counts, the combo editor and which columns are editable. The
 * second checks that a click with no selection returns nothing, that a click on a selected row
 * returns its first column, and that a numeric cell editor is installed and parses the typed
 * value.
 */
package solratia.estacionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** O main de TabelaModelo abre as tres janelas de demonstracao. */
class TabelaModeloTest {

	@Test
	void tresJanelasComEditorComboEColunasEditaveis() throws Exception {
		TabelaModelo.main(new String[0]);
		List<JTable> tabelas = new ArrayList<>();
		// Only showing dialogs titled "Tabela Modelo" are taken, and the checks below expect them
		// in the order getWindows returns them.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith("Tabela Modelo"))
				tabelas.add(Tela.procura((JDialog) w, TabelaModelo.class).jTableLista);
		assertEquals(3, tabelas.size());
		JTable comDados = tabelas.get(1), editavel = tabelas.get(2);
		assertEquals(5, comDados.getRowCount());
		assertEquals("Coluna 3", comDados.getColumnName(2));
		// Column 3 of the second table edits through a JComboBox.
		assertTrue(comDados.getCellEditor(0, 2).getTableCellEditorComponent(comDados, "Item 01", false, 0, 2)
				instanceof JComboBox);
		assertEquals(10, editavel.getRowCount());
		// In the third table column 1 is read-only, while columns 2 and 3 accept edits and hold a
		// Boolean.
		assertFalse(editavel.isCellEditable(0, 1));
		assertTrue(editavel.isCellEditable(0, 2));
		assertTrue(editavel.isCellEditable(0, 3));
		editavel.setValueAt(Boolean.TRUE, 0, 3);
		assertEquals(Boolean.TRUE, editavel.getValueAt(0, 3));
	}

	/** Consulta sem linhas, clique sem linha selecionada e o editor numérico. */
	@Test
	void semLinhasCliqueSemSelecaoEEditorNumerico() throws Exception {
		// Even an empty data array gives a table of three rows.
		assertEquals(3, new TabelaModelo(new Object[0][], new Object[] {"Vazia"}).jTableLista.getRowCount());
		TabelaModelo modelo = new TabelaModelo(0, 0, new Object[][] {{"Dados 1", 1}, {"Dados 2", 2}},
				new Object[] {"Nome", "Valor"}, new boolean[] {false, true});
		JTable tabela = modelo.jTableLista;
		// Mouse events, selection and editing all run on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			// A click at y 5 with no row selected leaves getCodigoSelec null.
			tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			assertNull(modelo.getCodigoSelec());
			tabela.setRowSelectionInterval(1, 1);
			// With row 1 selected, the click returns that row's first column, "Dados 2".
			tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 30, 1, false));
			assertEquals("Dados 2", modelo.getCodigoSelec());

			TabelaModelo.setCellEditorToNumerico(tabela, tabela.getColumnModel().getColumn(1), "#,##0.00");
			tabela.editCellAt(0, 1);
			((JTextField) tabela.getEditorComponent()).setText("25");
			tabela.getCellEditor().stopCellEditing();
		});
		// The numeric editor with pattern "#,##0.00" stores "25" as the Long 25.
		assertEquals(25L, tabela.getValueAt(0, 1));
	}
}
