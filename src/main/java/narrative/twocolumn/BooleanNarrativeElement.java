/*
 * Shows a Boolean as text. The value is mapped through BooleanStringMapper.mapBooleanToJaNein, and
 * the result goes to a TextNarrativeElement with the same key, which decides whether a row is
 * added and fills the value cell.
 */
package narrative.twocolumn;

import org.jdom2.Element;

import util.mapper.BooleanStringMapper;

final class BooleanNarrativeElement extends TwoColumnTableNarrativeElement {

	private final TextNarrativeElement textElement;

	private BooleanNarrativeElement(String key, Boolean value) {
		super(key);
		this.textElement = TextNarrativeElement.of(key, BooleanStringMapper.mapBooleanToJaNein(value));
	}

	public static BooleanNarrativeElement of(String key, Boolean bool) {
		return new BooleanNarrativeElement(key, bool);
	}
	
	@Override
	boolean shouldAdd() {
		return textElement.shouldAdd();
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		textElement.fillSecondColumn(tdElement);
	}

}
