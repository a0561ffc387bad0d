/*
 * Converts Boolean values to and from five fixed string pairs (0/1, J/N, Ja/Nein, true/false,
 * X/empty) held in static BiMaps, one per pair. Each public method picks its map and delegates
 * either to mapBoolean, which looks up the inverse view, or to mapString, which looks up the key.
 * Null input and strings missing from the chosen map both come out as null, so callers cannot tell
 * the two apart.
 */
package util.mapper;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import javax.annotation.Nullable;

/**
 * Mapped Boolean-Instanzen auf String-Repräsentationen und zurück.
 */
public class BooleanStringMapper {


	/**
	 * Each BiMap holds two entries with distinct values, so inverse() maps true and false back to
	 * exactly one string each.
	 */
	private static BiMap<String, Boolean> biMap01 = HashBiMap.create();
	static {
		biMap01.put("0", false);
		biMap01.put("1", true);		
	}
	


	private static BiMap<String, Boolean> biMapJN = HashBiMap.create();
	static {
		biMapJN.put("N", false);
		biMapJN.put("J", true);
	}

	
	private static BiMap<String, Boolean> biMapJaNein = HashBiMap.create();
	static {
		biMapJaNein.put("Nein", false);
		biMapJaNein.put("Ja", true);
	}
	
	
	private static BiMap<String, Boolean> biMapTrueFalse = HashBiMap.create();
	static {
		biMapTrueFalse.put("false", false);
		biMapTrueFalse.put("true", true);
	}

	
	//ein leerer String steht für false, X für true
	private static BiMap<String, Boolean> biMapX = HashBiMap.create();
	static {
		biMapX.put("", false);
		biMapX.put("X", true);
	}
	

	
	
	
	@Nullable
	public static String mapBooleanToString01(Boolean bool) {return mapBoolean(bool, biMap01);}
	
	
	@Nullable
	public static String mapBooleanToStringJN(Boolean bool) {return mapBoolean(bool, biMapJN);}

	
	@Nullable
	public static String mapBooleanToJaNein(Boolean bool) {return mapBoolean(bool, biMapJaNein);}

	
	@Nullable
	public static String mapBooleanToStringTrueFalse(Boolean bool) {return mapBoolean(bool, biMapTrueFalse);}

	
	@Nullable
	public static String mapBooleanToStringX(Boolean bool) {return mapBoolean(bool, biMapX);}



	
	@Nullable
	public static Boolean mapString01ToBoolean(String string) {return mapString(string, biMap01);}

	
	@Nullable
	public static Boolean mapStringJNToBoolean(String string) {return mapString(string, biMapJN);}

	
	@Nullable
	public static Boolean mapJaNeinToBoolean(String string) {return mapString(string, biMapJaNein);}

	
	@Nullable
	public static Boolean mapStringTrueFalseToBoolean(String string) {
		// Only the true/false pair is matched case-insensitively: "TRUE" becomes "true" and maps
		// to true, whereas "j" passed to mapStringJNToBoolean gives null.
		string= (string!=null) ? string.toLowerCase() : null; //wir wandeln immer ein
		return mapString(string, biMapTrueFalse);
	
	}

	
	@Nullable
	public static Boolean mapStringXToBoolean(String string) {return mapString(string, biMapX);}



	//------------------------------------------------------------------------------------------------------------------//
	//								---------------privat----------------								//
	//------------------------------------------------------------------------------------------------------------------//

	@Nullable
	private static String mapBoolean(Boolean bool, BiMap<String, Boolean> biMap) {
		if(bool!=null){
			return biMap.inverse().get(bool);
		}else{
			return null;
		}
	}


	@Nullable
	private static Boolean mapString(String string, BiMap<String, Boolean> biMap) {
		// Keys must match exactly, so " N" with a leading space, or "ja", yields null rather than
		// a Boolean.
		if(string!=null && biMap.containsKey(string)){
			return biMap.get(string);
		}else{
			return null;
		}
	}

}
