package solratia.estacionamento;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TabelaModelo extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until the first mouse click on the table.
	 */
	private String CodigoSelec = null;

	/**
	 * Stays at 100 when the constructor receives zero or a negative size.
	 */
	private int Largura = 100;
	private int Altura = 100;
	private Object[][] Dados = null;
	private Object[] Cabecalho = null;
	private boolean[] Editavel = null;
	private Object[] Dimensao = null;
	
	private JScrollPane jSPLista = null;
    JTable jTableLista = null;
		
	public TabelaModelo(int RecebLargura, int RecebAltura) {
		super();
		if (RecebLargura > 0) {
			Largura = RecebLargura;
		}
		if (RecebAltura > 0) {
			Altura = RecebAltura;
		}
		initialize();
	}

	public TabelaModelo(Object[][] RecebDados, Object[] RecebCabecalho) {
		super();
		Dados = RecebDados;
		Cabecalho = RecebCabecalho;
		initialize();
	}

	public TabelaModelo(int RecebLargura, int RecebAltura, Object[][] RecebDados, Object[] RecebCabecalho) {
		super();
		if (RecebLargura > 0) {
			Largura = RecebLargura;
		}
		if (RecebAltura > 0) {
			Altura = RecebAltura;
		}
		Dados = RecebDados;
		Cabecalho = RecebCabecalho;
		initialize();
	}
	
	public TabelaModelo(int RecebLargura, int RecebAltura, Object[][] RecebDados, Object[] RecebCabecalho, boolean[] RecebEditavel) {
		super();
		if (RecebLargura > 0) {
			Largura = RecebLargura;
		}
		if (RecebAltura > 0) {
			Altura = RecebAltura;
		}

		// Here the header is only taken together with non-null data; in the shorter constructors
		// both are assigned even when null.
		if (RecebDados != null) {
			Dados = RecebDados;
			Cabecalho = RecebCabecalho;
		}
		
		if (RecebEditavel != null) {
			Editavel = RecebEditavel;
		}
		
		initialize();
	}

	public TabelaModelo(int RecebLargura, int RecebAltura, Object[][] RecebDados, Object[] RecebCabecalho, boolean[] RecebEditavel, Object[] RecebDimensao) {
		super();
		if (RecebLargura > 0) {
			Largura = RecebLargura;
		}
		if (RecebAltura > 0) {
			Altura = RecebAltura;
		}

		if (RecebDados != null) {
			Dados = RecebDados;
			Cabecalho = RecebCabecalho;
		}
		
		if (RecebEditavel != null) {
			Editavel = RecebEditavel;
		}
		
		if (RecebDimensao != null) {
			Dimensao = RecebDimensao;
		}
		
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
        this.setLayout(new BorderLayout());
        this.setSize(new Dimension(Largura, Altura));
        this.setPreferredSize(new Dimension(Largura, Altura));
        this.add(getJSPLista(), BorderLayout.CENTER);
	}

    /**
     * This method initializes jScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJSPLista() {
        // Built once; later calls return the same scroll pane and table.
        if (jSPLista == null) {
        	jSPLista = new JScrollPane();
        	jSPLista.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        	jSPLista.setViewportView(getJTableLista());
        }
        return jSPLista;
    }
    
    private JTable getJTableLista() {
        if (jTableLista == null) {
        	ModeloTabela Modelo = null;
        	// Without flags the three-argument model is used, which makes all columns read-only.
        	if (Editavel == null) {
            	Modelo = new ModeloTabela(this, Dados, Cabecalho);        		
        	} else {
            	Modelo = new ModeloTabela(this, Dados, Cabecalho, Editavel);
        	}
        	jTableLista = new JTable(Modelo);
        	jTableLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jTableLista.setRowHeight(22);
            // Auto-resize is off so the preferred widths set by setDimensaoColuna hold and the
            // scroll pane scrolls sideways.
            jTableLista.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Sizing runs after the model is attached because it reads each column's class.
            setDimensaoColuna(jTableLista, Dimensao);
            jTableLista.setVisible(true);
            jTableLista.repaint();
            jTableLista.addMouseListener(new MouseAdapter() {
            	public void mouseClicked(MouseEvent e) {
            		// Takes column 0 of the selected row, whatever column was clicked; a click that
            		// leaves no row selected keeps the previous code.
            		// String.valueOf turns a null cell into the text "null".
            		if (jTableLista.getSelectedRow() >= 0)
            		setCodigoSelec(String.valueOf(jTableLista.getModel().getValueAt(jTableLista.getSelectedRow(), 0)));
            	}
            });
        }
        return jTableLista;
    }
            
 	public String getCodigoSelec() {
		return CodigoSelec;
	}
    
	public void setCodigoSelec(Object codigoSelec) {
		// The cast throws ClassCastException for any argument that is not a String.
		CodigoSelec = (String) codigoSelec;
	}

	/**
	 * When data or header is missing, or the data has no rows, the model falls back to a blank
	 * 4-column, 3-row grid so the table can still be built and rendered.
	 */
	static class ModeloTabela extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		final TabelaModelo tabela;
		
		private Object[] Cabecalho;
	    private Object[][] Dados;
	    private boolean[]  Editavel;
	    
		public ModeloTabela (TabelaModelo tab) {
			tabela = tab;
	    
			// Preenche os campos da Tabela com informação padrão para que não dê erro
		    Cabecalho = new String[]{"A", "B", "C", "D"};
		    // Uma tabela existe com o número de colunas (tamanho do cabeçalho) e com mais de uma linha (mais de um registro)
		    Dados = new Object[][] {{"",	"",		"",		""},
		    					    {"",	"",		"",		""},
		    					    {"",	"",		"",		""}};
		    Editavel = new boolean[4];
		    
		    System.out.println("Usando dados internos 1");
	    }

		public ModeloTabela (TabelaModelo tab, Object[][] RecebDados, Object[] RecebCabecalho) {
			tabela = tab;
			
			// Preenche os campos da Tabela com informação padrão para que não dê erro
		    Cabecalho = new String[]{"A", "B", "C", "D"};
		    // Uma tabela existe com o número de colunas (tamanho do cabeçalho) e com mais de uma linha (mais de um registro)
		    Dados = new Object[][] {{"",	"",		"",		""},
		    					    {"",	"",		"",		""},
		    					    {"",	"",		"",		""}};
		    Editavel = new boolean[4];
		    
		    if (RecebDados == null || RecebDados.length == 0 || RecebCabecalho == null) {
		    	return;
		    } else if (RecebDados[0].length != RecebCabecalho.length) {
		    	System.out.println("Base de Dados e Cabeçalho tem quantidade de colunas diferentes");
		    	return;
		    } else {
		    	Dados = RecebDados;
		    	Cabecalho = RecebCabecalho;
		    }

		    // Whenever this constructor is used, every column is read-only, including on the early
		    // returns above.
		    Editavel = new boolean[Cabecalho.length];
		    for (int Coluna = 0; Coluna < Cabecalho.length; Coluna++) {
			    Editavel[Coluna] = false;
		    }
		    return;
	    }
	    
	    public ModeloTabela (TabelaModelo tab, Object[][] RecebDados, Object[] RecebCabecalho, boolean[] RecebEditavel) {
			tabela = tab;
			
			// Preenche os campos da Tabela com informação padrão para que não dê erro
		    Cabecalho = new String[]{"A", "B", "C", "D"};
		    // Uma tabela existe com o número de colunas (tamanho do cabeçalho) e com mais de uma linha (mais de um registro)
		    Dados = new Object[][] {{"",	"",		"",		""},
		    					    {"",	"",		"",		""},
		    					    {"",	"",		"",		""}};
		    Editavel = new boolean[4];

		    // If data or header is null, or the data has no rows, the placeholder grid is kept,
		    // but the editable flags below still apply.
		    if (RecebDados != null && RecebDados.length > 0 && RecebCabecalho != null) {
		    	if (RecebDados[0].length != RecebCabecalho.length) {
		    		System.out.println("Base de Dados e Cabeçalho tem quantidade de colunas diferentes");
		    		return;
		    	}
		    	Dados = RecebDados;
		    	Cabecalho = RecebCabecalho;
		    }
		    
		    // With no flags given, every column is editable.
		    if (RecebEditavel == null) {
			    Editavel = new boolean[Cabecalho.length];
			    for (int Coluna = 0; Coluna < Cabecalho.length; Coluna++) {
				    Editavel[Coluna] = true;
			    }
			    return;
		    } else {
			    // isCellEditable indexes this array by column, so it needs one entry per column.
			    Editavel = RecebEditavel;
		    }
	    }
	    
	    public int getColumnCount() {
	       return Cabecalho.length;
	    }
	
	    public int getRowCount() { 
	       return Dados.length;
	    }
	
	    public String getColumnName(int Coluna) {
	    	return (String)Cabecalho[Coluna];
	    }
	
	    public Object getValueAt(int Linha, int Coluna) {
	       return Dados[Linha][Coluna];
	    }
	    
	    /**
	     * The class of the row-0 value decides each column's renderer and editor (Boolean shows as
	     * a checkbox), so row 0 must hold a non-null value in every column.
	     */
	    public Class getColumnClass(int Coluna) {
	       return getValueAt(0, Coluna).getClass();
	    }
	
	    public boolean isCellEditable(int Linha, int Coluna) {
	    	return Editavel[Coluna];
	    }
	
	    /**
	     * Dados is the caller's array stored by reference, so cell edits are written straight into
	     * the array passed to the constructor.
	     */
	    public void setValueAt(Object Valor, int Linha, int Coluna) {
	    	Dados[Linha][Coluna] = Valor;
	    	fireTableCellUpdated(Linha, Coluna);
	    }

	}
	/*
	 * DIMENSIONA A LARGURA DAS COLUNAS DA TABELA
	 * ==========================================
	 * NOTE QUE NÃO É ALTERADA A ALTURA DE CADA LINHA DA TABELA. PARA ALTERAR USE O MÉTODO setRowHeight()
	 * Método: setDimensaoColuna(JTable Tabela, Object[] DimensaoColuna)
	 * Dimensiona a largura (em pixels) de cada coluna da tabela de acordo com a dimensão de cada item da tupla DimensaoColuna[]
	 * Parâmetros: Tabela - Tabela que terá as colunas dimensionadas
	 *        DimensaoColuna[] - Cada posição tem a string usada para mensurar o tamanho da coluna respectiva da tabela
	 *        Se o vetor de dimensão vier nulo, será atribuido a largura da coluna com base no conteúdo da base de dados
	 *        Se o tamanho do vetor de dimensões for diverso do tamanho da tabela o método será abortado
	 * Retorno: Nenhum
	 */
	 public void setDimensaoColuna(JTable Tabela, Object[] DimensaoColuna) {
		// Referencia de dimensionamento
		if (DimensaoColuna == null) {
			// With no sizing array, sample strings are taken from the table's own content.
			DimensaoColuna = getDimensaoDados(Tabela);
		}

		// A length mismatch leaves every column width unchanged.
		if (DimensaoColuna.length != Tabela.getColumnCount()) {
			System.out.println("Tabela de dimensões e Tabela tem quantidade de colunas diferentes");
			return;			
		}
		
		TableColumn Coluna = null;
		Component Componente = null;
		int LarguraCabecalho = 0;
		int LarguraCelula = 0;
		
		// The cast only succeeds for tables whose model is a ModeloTabela.
		ModeloTabela Modelo = (ModeloTabela) Tabela.getModel();
		
		TableCellRenderer headerRenderer = Tabela.getTableHeader().getDefaultRenderer();
		
		for (int i = 0; i < DimensaoColuna.length; i++) {
			// Não dimensiona a largura de colunas Boolean
			if (Tabela.getColumnClass(i) != Boolean.class) {
				Coluna = Tabela.getColumnModel().getColumn(i);
				Componente = headerRenderer.getTableCellRendererComponent(null, Coluna.getHeaderValue(), false, false, 0, 0);
				LarguraCabecalho = Componente.getPreferredSize().width;
				
				// The sample string is rendered with the column's own renderer. The preferred
				// width is the larger of header and sample; for example, header 60 px and sample
				// 110 px give 110 px.
				Componente = Tabela.getDefaultRenderer(Modelo.getColumnClass(i)).getTableCellRendererComponent(Tabela, DimensaoColuna[i], false, false, 0, i);
				LarguraCelula = Componente.getPreferredSize().width;
				
				Coluna.setPreferredWidth(Math.max(LarguraCabecalho, LarguraCelula));
			}
		}
		
		return;

	}
	
	/*
	 * Método: getDimensaoDados(JTable Tabela)
	 * Retorna um vetor com o tamanho de cada coluna da tabela mensurado com base no conteúdo da coluna
	 * Parâmetros: Tabela - Tabela que terá a largura das colunas mensuradas
	 *        
	 * Retorno: Retorna um vetor onde cada indice contém uma string e o tamanho dessa string identifica o tamanho respectivo da coluna na tabela.
	 */
	 private Object[] getDimensaoDados(JTable Tabela) {
		// Retorno do método
		Object[] DimensaoColuna = new Object[Tabela.getColumnCount()];

		// Auxiliares para mensurar a largura das colunas
		String DimensaoTabela;
		// At most the first 30 rows are scanned, so sizing cost stays bounded on large tables.
		int LinhasTabela = 30;

		// Só varre a base até a definição de 30 registros para mensurar a largura da coluna
		if (Tabela.getRowCount() < LinhasTabela) {
			LinhasTabela = Tabela.getRowCount();
		}
		
	    for (int Linha = 0; Linha < LinhasTabela; Linha++) {
	       for (int Coluna = 0; Coluna < DimensaoColuna.length; Coluna++) {
	    	  // Atribui uma largura padrão inicial na primeira linha da coluna
			  if (DimensaoColuna[Coluna] == null) {
				  // Fifteen X's act as the minimum sample width for every column.
				  DimensaoColuna[Coluna] = "XXXXXXXXXXXXXXX";
			  }
			  
			  // Armazena temporariamente a largura do valor da celula que está sendo analizada
			  DimensaoTabela = "";
			  
			  // Só mensura o valor da celula em colunas String; nas demais mantém a largura inicial (padrão = XXXXXXXXXXXXXXX)
			  if (!Tabela.getColumnClass(Coluna).equals(String.class)) { // Se a coluna não for String apenas passa a largura inicial definida sem mensurar
				  // Non-String columns never look at their cells and keep the current sample.
				  DimensaoTabela = DimensaoColuna[Coluna].toString();
			  } else {
				  if (Tabela.getValueAt(Linha, Coluna) != null) {
					  DimensaoTabela = (String) Tabela.getValueAt(Linha, Coluna);
				  }
			  }
		      
			  // Compares character counts, not rendered pixels. With the 15-char default, a
			  // 20-char value replaces it, while "Dados 10" (8 chars) leaves the X's in place.
			  if (DimensaoTabela.length() > ((String) DimensaoColuna[Coluna]).length()) {
			      DimensaoColuna[Coluna] = DimensaoTabela;
			  }
	       }
	    }

	    return DimensaoColuna;
	}

	 /*
	  * LIMPA A TABELA
	  */
	  public static void limpaTabela(JTable Tabela) {
		  // Limpa a primeira coluna da Tabela
		  if (Tabela != null) {
			  // JTable.setValueAt writes through the model without checking editability, so column
			  // 0 is cleared even in read-only tables.
			  for (int Linha = 0; Linha < Tabela.getRowCount(); Linha++) {
				  Tabela.setValueAt("", Linha, 0);
			  }
		  }
	  }

	  /*
	   * Método: setCellEditorToNumerico(JTable Tabela, TableColumn Coluna, String Formato)
	   * Habilita a edição de valores numéricos formatados em uma coluna específica de uma tabela
	   * Parâmetros: Tabela - Um objeto JTable que será utilizado
	   *               Coluna - Uma coluna da tabela
	   *               Formato - O padrão de DecimalFormat usado pelo editor
	   * Retorno: Nenhum
	   */
		public static void setCellEditorToNumerico(JTable Tabela, TableColumn Coluna, String Formato) {
		    // Cria um campo de texto numérico formatado para ser usado como editor da coluna
	        JFormattedTextField TextFieldNum = new JFormattedTextField(new DecimalFormat(Formato));
	        TextFieldNum.setHorizontalAlignment(JTextField.CENTER);
	        TextFieldNum.setFont(new Font("Dialog", Font.BOLD, 12));
	    
		   // Seta o conteúdo da coluna baseado no editor dado adiante; a célula recebe o número lido
		   // pelo formato, não o texto digitado
		   Coluna.setCellEditor(new DefaultCellEditor(TextFieldNum) {
			   private static final long serialVersionUID = 1L;
			   public Component getTableCellEditorComponent(JTable Tab, Object Valor, boolean Selecionado, int Linha, int Col) {
				   Component Editor = super.getTableCellEditorComponent(Tab, Valor, Selecionado, Linha, Col);
				   if (Valor instanceof Number) TextFieldNum.setValue(Valor); // Exibe o número no formato
				   return Editor;
			   }
			   public boolean stopCellEditing() {
				   try {
					   TextFieldNum.commitEdit();
				   } catch (ParseException e) { // Texto que o formato não lê: a célula mantém o valor anterior
					   cancelCellEditing();
					   return true;
				   }
				   return super.stopCellEditing();
			   }
			   public Object getCellEditorValue() {
				   return TextFieldNum.getValue();
			   }
		   });
	   
		   // Define a renderização da coluna
		   DefaultTableCellRenderer Define = new DefaultTableCellRenderer() ;
		   // A plain DefaultTableCellRenderer replaces the class-based one, so the column shows
		   // its values as text.
		   Coluna.setCellRenderer(Define);
		}
		
		
		/*
		 * Altera a renderização para receber campos String ao inves do padrão para alfanumérico
		 */
		public static void setCellEditorToAlfanumerico(JTable Tabela, TableColumn Coluna) {
		    JTextField TextFieldAlf = new JTextField();
		    TextFieldAlf.setFont(new Font("Dialog", Font.BOLD, 12));
		   
		   // Seta o conteúdo da coluna baseado no editor dado adiante
		   Coluna.setCellEditor(new DefaultCellEditor(TextFieldAlf));
		   
		   // Define a renderização da coluna
		   DefaultTableCellRenderer Define = new DefaultTableCellRenderer();
		   Coluna.setCellRenderer(Define);
		}
		
		/*
		 * Usa um JComboBox como editor das células de uma coluna da tabela.
		 * Os itens do JComboBox são os valores da coluna ColItem de cada linha da matriz DadosComboBox;
		 * linhas sem essa coluna aparecem como "?????". Se a matriz estiver vazia nada é alterado.
		 * Se ToolTipText não for nulo, é exibido como dica nas células da coluna.
		 * 
		 * Exemplo:
		 * setCellEditorToComboBox(Tabela, Tabela.getColumnModel().getColumn(2), DadosComboBox, 1, "Favor inserir um Sim/Não");
		 * 			O argumento 1 indica a segunda coluna da matriz DadosComboBox (posição relativa sempre se inicia a partir 0)
		 */
		public static void setCellEditorToComboBox(JTable Tabela, TableColumn Coluna, Object[][] DadosComboBox, int ColItem, String ToolTipText) {
		    JComboBox SB = new JComboBox();
		
		    // Método define a capacidade máxima de linhas que serão mostradas no display da lista
		    SB.setMaximumRowCount(15);
	
		    SB.setFont(new Font("Dialog", Font.PLAIN, 12));
		    
		    // Insere no JComboBox o item da coluna ColItem de cada linha da matriz de consulta
			
			if (DadosComboBox.length == 0) {
				// With an empty matrix, the column keeps its previous editor and renderer.
				return;
			}
			
			for (int Linha = 0; Linha < DadosComboBox.length; Linha++) {
				Object LinhaComboBox = null;
				// Rows that are null or shorter than ColItem + 1 land in the catch and show
				// "?????".
				try {
					LinhaComboBox = DadosComboBox[Linha][ColItem];
				} catch (Exception e) {
					LinhaComboBox = "?????";
				}
				SB.addItem(LinhaComboBox);
			}
		   
		   // Seta o conteúdo da coluna baseado no editor dado adiante
		   Coluna.setCellEditor(new DefaultCellEditor(SB));
		   
		   // Renderiza a célula atribuindo a mensagem se houver para exibição
		   DefaultTableCellRenderer Define = new DefaultTableCellRenderer();
		   // The tooltip appears on every cell of the column.
		   if (ToolTipText != null) {
			   Define.setToolTipText(ToolTipText);
		   }
		   Coluna.setCellRenderer(Define);
		}
		
		private static void IniciaJanela(Dimension Desktop) {
			JDialog Janela = new JDialog();
			
			// The dialog is 10 px narrower and 80 px shorter than the screen. On 1920x1080 the
			// size is 1910x1000 at x = 5, y = (1080 - 70 - 1000) / 2 = 5.
			Janela.setSize(Desktop.width - 10, Desktop.height - 80);
			Janela.setLocation((Desktop.width - Janela.getWidth())/2,(Desktop.height - 70 - Janela.getHeight())/2);
			Janela.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		    Janela.setTitle("Tabela Modelo");
	        TabelaModelo Tabela = new TabelaModelo(Janela.getWidth(), Janela.getHeight());
	        Tabela.setDimensaoColuna(Tabela.jTableLista, null);
	        Janela.getContentPane().add(Tabela);
	        Janela.setVisible(true);
		}

		private static void IniciaJanela(Dimension Desktop, Object[][] RecebDados, Object[] RecebCabecalho) {
			JDialog Janela = new JDialog();
			
			Janela.setSize(Desktop.width - 10, Desktop.height - 80);
			Janela.setLocation((Desktop.width - Janela.getWidth())/2,(Desktop.height - 70 - Janela.getHeight())/2);
			Janela.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		    Janela.setTitle("Tabela Modelo com dados");
	        // Column 2 is editable so its combo editor can open.
	        TabelaModelo Tabela = new TabelaModelo(Janela.getWidth(), Janela.getHeight(), RecebDados, RecebCabecalho, new boolean[] {false, false, true, false});
	        Tabela.setDimensaoColuna(Tabela.jTableLista, null);
	        Object DadosComboBox[][]  = {{"Item 01"},
	        		                     {"Item 02"},
	                                     {"Item 03"},
	                                     {"Item 04"}};
	        // Column 2 gets the combo editor, so the data needs at least three columns.
	        setCellEditorToComboBox(Tabela.jTableLista, Tabela.jTableLista.getColumnModel().getColumn(2), DadosComboBox, 0, "Selecione um item na lista");
	        Janela.getContentPane().add(Tabela);
	        Janela.setVisible(true);
		}
	
		private static void IniciaJanela(Dimension Desktop, Object[][] RecebDados, Object[] RecebCabecalho, boolean[] RecebEditavel) {
			JDialog Janela = new JDialog();
			
			Janela.setSize(Desktop.width - 10, Desktop.height - 80);
			Janela.setLocation((Desktop.width - Janela.getWidth())/2,(Desktop.height - 70 - Janela.getHeight())/2);
			Janela.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		    Janela.setTitle("Tabela Modelo com dados");
	        TabelaModelo Tabela = new TabelaModelo(Janela.getWidth(), Janela.getHeight(), RecebDados, RecebCabecalho, RecebEditavel);
	        Object DadosComboBox[][]  = {{"Item 01"},
				                         {"Item 02"},
				                         {"Item 03"},
				                         {"Item 04"}};
			setCellEditorToComboBox(Tabela.jTableLista, Tabela.jTableLista.getColumnModel().getColumn(2), DadosComboBox, 0, "Selecione um item na lista");
	        Janela.getContentPane().add(Tabela);
	        Janela.setVisible(true);
		}

		public static void main(String[] args) {
			System.out.println("Iniciando tabela...");
			
	        Toolkit tk = Toolkit.getDefaultToolkit();  
	        Dimension Desktop = tk.getScreenSize();
			IniciaJanela(Desktop);

			Object[] Cabecalho = {"Coluna 0",
								  "Coluna 2",
								  "Coluna 3",
								  "Coluna 4"};
			
		    Object[][] Dados = new Object[5][];
		    // Boolean values in column 3 make it a checkbox column, and setDimensaoColuna leaves
		    // its width alone.
		    Dados[0] = new Object[] {"Dados 1",	"Dados 1",	"Dados 1",	new Boolean("false")};
		    Dados[1] = new Object[] {"Dados 2",	"",			"",			new Boolean("false")};
		    Dados[2] = new Object[] {"Dados 3",	"",			"",			new Boolean("false")};
		    Dados[3] = new Object[] {"Dados 4",	"",			"",			new Boolean("true")};
		    Dados[4] = new Object[] {"Dados 5",	"",			"",			new Boolean("false")};

			IniciaJanela(Desktop, Dados, Cabecalho);
			
		    Dados = new Object[10][];
		    Dados[0] = new Object[] {"Dados 1",	"Dados 1",	"Dados 1",	new Boolean("false")};
		    Dados[1] = new Object[] {"Dados 2",	"",			"",			new Boolean("false")};
		    Dados[2] = new Object[] {"Dados 3",	"",			"",			new Boolean("false")};
		    Dados[3] = new Object[] {"Dados 4",	"",			"",			new Boolean("true")};
		    Dados[4] = new Object[] {"Dados 5",	"",			"",			new Boolean("false")};
		    Dados[5] = new Object[] {"Dados 6",	"",			"",			new Boolean("false")};
		    Dados[6] = new Object[] {"Dados 7",	"",			"",			new Boolean("true")};
		    Dados[7] = new Object[] {"Dados 8",	"",			"",			new Boolean("false")};
		    Dados[8] = new Object[] {"Dados 9",	"",			"",			new Boolean("false")};
		    Dados[9] = new Object[] {"Dados 10",	"",			"",			new Boolean("true")};

		    // One flag per column: only columns 2 and 3 accept edits.
		    boolean[] Editavel = {false, false, true, true};
			IniciaJanela(Desktop, Dados, Cabecalho, Editavel);

		}

}
