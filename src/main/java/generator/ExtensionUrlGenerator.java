/*
 * Writes one Java class that holds, for each profile defining extensions, a nested enum that
 * implements ExtensionUrl and maps constant names to extension URLs. For each profile, the
 * differential elements typed Extension with a profile give a slice name and a URL. When that URL
 * names a known extension definition, its fixed sub-extension URLs are added under combined names.
 * Entries are sorted by constant name and written with a url field, a URL_TO_ENUM reverse map and
 * a fromUrl lookup; profiles without extensions produce no enum.
 */
package generator;

import brivenia.exception.BriveniaException;

import fhir.base.ExtensionUrl;
import fhir.io.ResourcesFilesReader;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.Type;

/**
 * Erzeugt eine Enumklasse für jedes Profile, das Extensions definiert.
 */
public  class ExtensionUrlGenerator extends JavaClassGenerator implements FhirGenerator{

    private final static Class<?> INTERFACE_CLASS = ExtensionUrl.class;
    /**
     * Extension definitions keyed by canonical URL; Collectors.toMap throws IllegalStateException
     * if two definitions share a URL.
     */
    private final Map<String, StructureDefinition> extensionMapping;
    private final Collection<StructureDefinition> profiles;

    public ExtensionUrlGenerator(final Collection<StructureDefinition> extensions, final Collection<StructureDefinition> profiles, final Path pathToTargetFolder, final String className) {
        super(pathToTargetFolder, className);
        Objects.requireNonNull(extensions, "extensions may not be null");
        this.extensionMapping = sortExtensions(extensions);
        this.profiles = profiles;
        addRequiredImports();
    }

    private Map<String, StructureDefinition> sortExtensions(final Collection<StructureDefinition> extensions) {
        return extensions.stream().collect(Collectors.toMap(sd -> sd.getUrl(), sd -> sd));

    }

    public ExtensionUrlGenerator(final ResourcesFilesReader reader, final Path pathToTargetFolder, final String className) {
        this(reader.findExtensions(), reader.findProfiles(), pathToTargetFolder,className);
    }

    @Override
    protected void addClassDefinition() {
        writeLine(0, "// ACHTUNG: generierter Code, bitte nicht editieren");
        writeLine(0,"// => siehe  {@link ExtensionUrlGenerator}");
        writeLine(0, "public class ", getClassName(), " {");
        addEmptyLines(1);
    }

    private void addRequiredImports() {
        addImport(Map.class);
        addImport(Stream.class);
        addImport(INTERFACE_CLASS);
        addImport(Collectors.class);
        addImport(BriveniaException.class);
    }



    @Override
    protected void addFieldsOrEnums() {
        for(StructureDefinition sd: profiles) generateSingleEnum(sd);
    }

    private void generateSingleEnum(StructureDefinition sd) {
        // The TreeMap orders constants by name, so the output does not depend on HashMap iteration
        // order.
        final Map<String, String> map = new TreeMap<>(); // sort by key
        map.putAll(findExtensionUrls(sd));
        if(!map.isEmpty()) parseEnum(obtainEnumName(sd), map);
    }


    private String obtainEnumName(StructureDefinition sd) {
        // der Name wird vom letzten Teil der URL genommen;
        final String fullUrl = sd.getUrl();
        final Path path = Paths.get(fullUrl);
        // A URL ending in /GKA_ABRE_Abrechnungskategorie gives the file name
        // GKA_ABRE_Abrechnungskategorie; underscores at index 3 and 6 cut the first seven
        // characters, leaving Abrechnungskategorie. A name of three characters or fewer makes
        // charAt throw.
        String name = path.getFileName().toString();
        // entferne für gka spezifische Dateinamen der Art GKA_ABRE_Abrechnungskategorie
        if(name.charAt(3) == '_' && name.charAt(6) == '_') name = name.substring(7);
        // Underscores and hyphens are dropped afterwards, so Foo_Bar-x becomes FooBarx.
        return name.replace("_","").replace("-","");
    }

    private Map<String, String> findExtensionUrls(StructureDefinition sd) {
        final Map<String, String> extensionUrls = new HashMap<>();
        addExtension(extensionUrls,sd);
        return extensionUrls;
    }


    private void addExtension(Map<String, String> extensionUrls, StructureDefinition sd) {
        final StructureDefinition.StructureDefinitionDifferentialComponent sddc = sd.getDifferential();
        for(ElementDefinition ed: sddc.getElement()) {
            final ElementDefinition.TypeRefComponent trc = ed.getType("Extension");
            // Only elements whose Extension type reference lists a profile contribute, and only
            // the first profile URL is used.
            if(trc.getProfile().size() > 0) addSubExtensions(extensionUrls,ed, trc);
        }
    }

    private void addSubExtensions(Map<String, String> extensionUrls,ElementDefinition ed, ElementDefinition.TypeRefComponent trc) {
        final String url = trc.getProfile().get(0).asStringValue();
        final String name  = formatToEnumString(ed.getSliceName());
        // putIfAbsent keeps the first URL for a constant name, so a repeated slice name does not
        // overwrite it.
        extensionUrls.putIfAbsent(name, url);
        addExtensionExtensions(extensionUrls, url, name);
    }




    private void addExtensionExtensions(Map<String, String> extensionUrls, String url, String name) {
        if( extensionMapping.containsKey(url) ) {
            final StructureDefinition sd = extensionMapping.get(url);
            final StructureDefinition.StructureDefinitionDifferentialComponent sddc = sd.getDifferential();
            for(ElementDefinition ed: sddc.getElement()) {
                final String id = ed.getId();
                // Only the fixed url elements of sub-extensions are read: id
                // Extension.extension:foo.url with fixed value U adds NAME_FOO mapped to U.
                if (id.startsWith("Extension.extension" ) && id.endsWith(".url")) {
                    final Type fixed = ed.getFixed();
                    final String fixedUri = fixed.primitiveValue();
                    final String nameTmp = name + "_" + formatToEnumString2(id);
                    extensionUrls.putIfAbsent(nameTmp, fixedUri);
                    // The recursion passes the sub-extension URL with the unchanged parent name
                    // and adds more only when that URL is itself a key of extensionMapping.
                    addExtensionExtensions(extensionUrls, fixedUri, name);
                }
            }
        }
    }

    private void parseEnum(final String name, final Map<String, String> map) {
        addEnumHeader(name);
        addActualEnums(map);
        writeLine(2,";");
        addEnumMethods(name);
    }

    private void addActualEnums(Map<String, String> map) {
        for(Map.Entry<String,String> entry: map.entrySet()) {
            writeLine(2, entry.getKey(), "(\"", entry.getValue() + "\"),");
        }
    }

    private void addEnumMethods(String name) {
        writeLine(2,"private final String url;");
        addEmptyLines(1);
        // The merge function keeps the first constant when two share a URL; constants are declared
        // in TreeMap order, so fromUrl returns the alphabetically first of them. The appended
        // newlines leave blank lines in the output.
        writeLine(2, "private static final Map<String, ", name, "> URL_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e, (a, b) -> a));\n\n");
        writeLine(2,"private ", name, "(final String url) { this.url = url;}");
        writeLine(2,"@Override");
        writeLine(2,"public String getUrl() {return url;}");
        writeLine(2,"public static ", name, " fromUrl(String url) {");
        // An unknown URL throws BriveniaException naming the URL and the enum class, instead of
        // returning null.
        writeLine(3,"if( ! URL_TO_ENUM.containsKey(url)) throw new BriveniaException(\"Unknown url \" + url + \" in \" + ", name, ".class.getName());");
        writeLine(3,"return URL_TO_ENUM.get(url);");
        writeLine(2,"}");
        addBodyFinished(1);
    }

    private void addEnumHeader(String name) {
        writeLine(1,"public enum ", name, " implements ", findSimpleName(INTERFACE_CLASS.getSimpleName()), " {");
    }

    /**
     * Returns the text after the last dot, or the whole string when there is none.
     */
    private String findSimpleName(String fullPathIncludingDots) {
        String[] parts = fullPathIncludingDots.split("\\.");
        return parts[parts.length-1];
    }

    /**
     * Slice name 1st-Slice becomes 1stSlice, then _1stSlice because a constant may not start with
     * a digit, then _1STSLICE. An empty result makes charAt(0) throw.
     */
    private String formatToEnumString(final String string) {
        String formatted = string.replaceAll("[^A-Za-z0-9_]", "");
        // an enum constant must start with a letter or underscore
        if( Character.isDigit(formatted.charAt(0))) formatted = "_" + formatted;
        return formatted.toUpperCase();
    }

    /**
     * Id Extension.extension:a.extension:b.url becomes a.extension:b.url after the first colon,
     * a_b.url after the replace, a_burl after stripping, and A_B once upper-cased with the
     * trailing three characters of url cut.
     */
    private String formatToEnumString2(final String id) {
        String stringTmp = id.substring(id.indexOf(':') + 1).replace(".extension:", "_");
        String formatted = stringTmp.replaceAll("[^A-Za-z0-9_]", "");
        return formatted.toUpperCase().substring(0, formatted.length()-3);
    }



    /**
     * The outer class only wraps the nested enums, so it gets no constructors, factories or
     * methods.
     */
    @Override
    protected void addConstructors() {}

    @Override
    protected void addStaticFactories() {}

    @Override
    protected void addMethods() {}

}
