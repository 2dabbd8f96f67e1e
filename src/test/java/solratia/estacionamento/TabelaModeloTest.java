package solratia.estacionamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/** J15: o main de TabelaModelo abre as tres janelas de demonstracao. */
class TabelaModeloTest {

	@Test
	void tresJanelasComEditorComboEColunasEditaveis() throws Exception {
		TabelaModelo.main(new String[0]);
		List<JTable> tabelas = new ArrayList<>();
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith("Tabela Modelo"))
				tabelas.add(Tela.procura((JDialog) w, TabelaModelo.class).jTableLista);
		assertEquals(3, tabelas.size());
		JTable comDados = tabelas.get(1), editavel = tabelas.get(2);
		assertEquals(5, comDados.getRowCount());
		assertEquals("Coluna 3", comDados.getColumnName(2));
		assertTrue(comDados.getCellEditor(0, 2).getTableCellEditorComponent(comDados, "Item 01", false, 0, 2)
				instanceof JComboBox);
		assertEquals(10, editavel.getRowCount());
		assertFalse(editavel.isCellEditable(0, 1));
		assertTrue(editavel.isCellEditable(0, 2));
		assertTrue(editavel.isCellEditable(0, 3));
		editavel.setValueAt(Boolean.TRUE, 0, 3);
		assertEquals(Boolean.TRUE, editavel.getValueAt(0, 3));
	}
}
