package util.stringbuilder;

import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import util.StringUtil;
import util.mapper.BooleanStringMapper;
import util.mapper.TimeUtil;

/**
 * String-Builder, der Strings mit leichten Tabulaturen ausgibt
 */
public class TabStringBuilder {

	
	private static final String NEW_LINE = StringUtil.getNewLineSeparator();
	private final static String TAB     = "    ";
	private final static String KEY_VALUE_SEPARATOR = ": ";

	
	private final StringBuilder sb=new StringBuilder();
	/**
	 * Decides whether toString prints anything; the header alone never counts.
	 */
	private boolean oneOrMoreAdded=false;
	
	
	
	/**
	 * @param header	String, der den Output repräsentiert.
	 * @throws NullPointerException	Wenn der Übergabeparameter <tt>header==null</tt>
	 */
	public TabStringBuilder(String header) {
		Objects.requireNonNull(header, "header may not be null");
		// Entries follow the header colon, each on its own indented line.
		sb.append(header).append(":");
		
	}

	
	public TabStringBuilder add(String bezeichnung, String value) {
		// An entry with an empty label or an empty value is skipped without notice.
		if(	!isNullOrEmpty(bezeichnung) &&
			!isNullOrEmpty(value))    {
			sb.append(NEW_LINE)
			  .append(TAB)
			  .append(bezeichnung)
			  .append(KEY_VALUE_SEPARATOR)
			  .append(value);
			  
			oneOrMoreAdded=true;
		}
		
		return this;
	}


	public TabStringBuilder add(String bezeichnung, Boolean bool) {
		if(bool!=null){
			// Rendered as "Ja" or "Nein".
			return add(bezeichnung, BooleanStringMapper.mapBooleanToJaNein(bool));
		}else{
			return this;
		}
	}


	public TabStringBuilder add(String bezeichnung, Date date) {
		if(date!=null) {
			// Uses the format of encodeDateDefault.
			return add(bezeichnung, TimeUtil.encodeDateDefault(date)); 
		}
		return this;
	}


	public TabStringBuilder add(String bezeichnung, Collection<?> collection) {
		if(collection!=null && !collection.isEmpty()) {
			return add(bezeichnung, collection.toString());
		}
		
		return this;
	}
	
	
	
	/**
	 * Fuegt das Objekt mit der Bezeichnung hinzu, dargestellt über seinen toString()-Aufruf.
	 */
	public TabStringBuilder add(String bezeichnung, Object o) {
		if(o!=null && !isNullOrEmpty(o.toString())) {
			return add(bezeichnung, o.toString());
		}
		
		return this;
	}


	/**
	 * Macht das Gleiche wie {@link #add(String, Object)}, mit dem einen Unterschied, dass die Bezeichnung ausgeklammert wird.
	 */
	public TabStringBuilder addWithoutBezeichnung(Object o) {
		if(o!=null && !isNullOrEmpty(o.toString())) {
			String tmp=o.toString();
			// Continuation lines of multi-line text get the same indent as the first line.
			tmp = tmp.replaceAll(NEW_LINE, NEW_LINE+TAB); //wir betten die line breaks in eine Tabulatur
			sb.append(NEW_LINE+TAB+tmp);
			oneOrMoreAdded=true;
		}
		
		return this;
	}
	
	
	@Override
	public String toString() {
		// With no entry added, the whole output, header included, is empty.
		if(!oneOrMoreAdded) return "";
		return sb.toString();
		
	}
	
	
	private static boolean isNullOrEmpty(String string){
		return string == null || string.isEmpty();
	}

	
}
