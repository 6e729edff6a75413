package unnamed;

/**
 * The colours of the module page rows (ModulePageLayout.colorSchema): stripes of bgStyle 8 and 9,
 * dividers and frames of lineStyle 1 and the others, and the row backgrounds of bgStyle 1-7 with
 * the text colour that goes on each.
 */
public class ColorSchema {

	public int evenRowColor = 0xffffffff;
	public int oddRowColor = 0xfff2f2f2;
	public int altEvenRowColor = 0xffeaf2fb;
	public int altOddRowColor = 0xffd6e6f7;
	public int lineColor = 0xffd0d0d0;
	public int altLineColor = 0xff3d7fc1;
	/**
	 * backgrounds and textColors are parallel, seven entries each: the text colour at an index
	 * goes on the background at the same index, e.g. white on 0xff3d7fc1.
	 */
	public int[] backgrounds = { 0xffffffff, 0xfff7f7f7, 0xffeaf2fb, 0xfffdf5e6, 0xff3d7fc1, 0xff333333, 0xffc0392b };
	public int[] textColors = { 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffffffff, 0xffffffff, 0xffffffff };
}
