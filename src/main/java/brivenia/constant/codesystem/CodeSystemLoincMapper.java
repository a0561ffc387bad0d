/*
 * Keeps a two-way mapping between code-system constants and LOINC codes, holding one pair.
 */
package brivenia.constant.codesystem;

import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import fhir.base.ICodeSystem;

public class CodeSystemLoincMapper
{
	/**
	 * A BiMap rejects a second key with the same LOINC value, so each value maps to one constant;
	 * unmapped lookups return null.
	 */
	private static final BiMap<ICodeSystem, String> MAP = HashBiMap.create();

	static
	{
		MAP.put(KBVCSAWKoerperkenngroessen.SCHWANGERSCHAFT, "11449-6");
	}

	public static ICodeSystem loincToCodeSystem(final String loincCode){return MAP.inverse().get(loincCode);}
	public static String codeSystemToLoinc(final ICodeSystem codeSystem){return MAP.get(codeSystem);}
}
