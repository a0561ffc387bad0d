/*
 * Hands an XML string and a target path to BriveniaFileCreator, forcing the path to end in ".xml",
 * and keeps the string for getXmlString. createXmlFile only calls the inherited create.
 */
package file.create.xml;

import brivenia.file.create.BriveniaFileCreator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes an XML string through BriveniaFileCreator to a path that always ends in ".xml".
 */
public class XmlFileCreator extends BriveniaFileCreator {

    private String xmlString;
    public static final Logger LOG = LoggerFactory.getLogger(XmlFileCreator.class);

    public XmlFileCreator(Path path, String xmlString) {
        super(addXMLExtension(path), xmlString);
        this.xmlString = xmlString;
    }

    public void createXmlFile() {
        create();
    }

    public String getXmlString() {
        return xmlString;
    }

    /**
     * Static because it runs inside the super call. The check is case-sensitive: "out/data"
     * becomes "out/data.xml", and "a.XML" becomes "a.XML.xml".
     */
    private static Path addXMLExtension(Path path) {
        String pathString = path.toString();
        if (!pathString.endsWith(".xml")) {
            return Paths.get(pathString + ".xml");
        } else {
            return path;
        }
    }
}
