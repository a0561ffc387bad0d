/*
 * Rewrites Java source files in place: files under a fixed relative directory whose names start
 * with "Convert" are read as UTF-8 text, passed through a caller-supplied transformation and
 * written back over the same path. doUpdating handles one file from that list, while doUpdating2
 * handles every file and also hands the path to the function. removePart and addPartAtEnd build
 * such transformations, and main inserts a block of default and static methods near each file's
 * end. A read or write failure ends the run with a BriveniaException, and files already written
 * stay changed.
 */
package brivenia.conversion.profile;

import brivenia.exception.BriveniaException;

import util.FileUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceUpdater {


    /**
     * Relative path, so it is resolved against the working directory the program is started from.
     */
    private static final Path PATH_TO_CLASSES = Paths.get("src/main/java/conversion/convertinterface");

    private static final Logger LOG = LoggerFactory.getLogger(InterfaceUpdater.class);


    private List<Path> findClasses() {
        Collection<Path> paths = FileUtil.findJavaFiles(PATH_TO_CLASSES);
        return paths.stream().filter(e -> e.getFileName().toString().startsWith("Convert")).collect(Collectors.toList());
    }



    /**
     * An IOException is printed and rethrown as an BriveniaException, which stops doUpdating2 at that
     * file.
     */
    private String readClass(Path path) {
        try {
            return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BriveniaException();
        }
    }




    /**
     * A failed write is logged and rethrown as an BriveniaException, which stops the caller at that
     * file.
     */
    private void generateFile(Path path, String string) {
        try(OutputStream stream = Files.newOutputStream(path)) {
            byte[] strToBytes = string.getBytes(StandardCharsets.UTF_8);
            stream.write(strToBytes);
        } catch(Exception e) {
            LOG.error("cannot write file " + path, e);
            throw new BriveniaException();
        }
    }



    public void doUpdating(UnaryOperator<String> operation) {
        List<Path> classes = findClasses();
        LOG.info(classes.toString());
        // Takes the element at index 1, so the list must hold at least two files or get throws
        // IndexOutOfBoundsException.
        Path pathTest = classes.get(1);
        LOG.info("Testing for " + pathTest);
        String old = readClass(pathTest);
        String update = operation.apply(old);
        generateFile(pathTest, update);
    }





    public void doUpdating2(BiFunction<Path, String, String> bifunction) {
        List<Path> classes = findClasses();
        LOG.info(classes.toString());
        // Each file is read, transformed and written before the next is read, so an exception
        // stops the loop after earlier files were already overwritten.
        for (Path path : classes) {
            String old = readClass(path);
            String update = bifunction.apply(path, old);
            generateFile(path, update);
        }
    }





    public static UnaryOperator<String> removePart(String startsWith, String endsWith) {
        return string -> {
            int start = string.indexOf(startsWith);
            if (start == -1) {
                LOG.info(startsWith + " not found");
                return string;
            }
            // The search for the end marker begins at the start marker, so an end marker that
            // occurs only before it counts as not found.
            int stop = string.indexOf(endsWith, start);
            if (stop == -1) {
                LOG.info(endsWith + " not found");
                return string;
            }
            // Cuts from the start marker through the first character of the end match: for "a{b}c"
            // with "{" and "}", start is 1 and stop is 3, giving "ac". Only that first character
            // of a longer end marker is removed.
            return string.substring(0, start) + string.substring(stop + 1);
        };
    }



    public static UnaryOperator<String> addPartAtEnd(String additional) {
        // Inserts before the last two characters, so "X{}\n" becomes "X{" + additional + "}\n"; a
        // string shorter than two characters throws.
        return string -> string.substring(0, string.length() - 2) + additional + string.substring(string.length() - 2);
    }






    public static void main(String[] args) {
        BiFunction<Path, String, String> biFunction = (path, string) -> {
            String classname = path.getFileName().toString();
            // Drops ".java" (5 characters). The substring(7) calls then drop "Convert", so
            // "ConvertFoo.java" yields FillFoo and BriveniaFooReader.
            classname = classname.substring(0, classname.length() - 5);
            String fillerName = "Fill" + classname.substring(7);
            String readerName = "Brivenia" + classname.substring(7) + "Reader";
            // The inserted block always returns BEHANDELNDER and converts from Practitioner,
            // whatever the file name.
            String additional = "\t\n" +
                    "\t///////////////// default and static \n" +
                    "\t\n" +
                    "\t@Override\n" +
                    "\tdefault BriveniaProfile getBriveniaProfile() {\n" +
                    "\t\treturn BriveniaProfile.BEHANDELNDER;\n" +
                    "\t}\n" +
                    "\t\n" +
                    "\t@Override\n" +
                    "\tdefault Practitioner toFhir() {\n" +
                    "\t\treturn new " + fillerName + "(this).toFhir();\n" +
                    "\t}\n" +
                    "\t\n" +
                    "\tstatic " + classname + " from(Practitioner practitioner) {\n" +
                    "\t\treturn new " + readerName + "(practitioner);\n" +
                    "\t}\n";
            // Same insertion as addPartAtEnd: the block goes before the file's last two
            // characters.
            return string.substring(0, string.length() - 2) + additional + string.substring(string.length() - 2);
        };
        new InterfaceUpdater().doUpdating2(biFunction);
        LOG.info("Updating to filler classes finsihed!");
    }



}
