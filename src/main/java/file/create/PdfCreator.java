/*
 * Lays out text on PDFBox pages and saves the result. The constructor works out the usable width
 * and opens the first page. write splits each Text into pieces at line breaks and cuts wide pieces
 * into slices. It draws each slice through openNewStream and writeSingleLine. page and currentYPos
 * are a shared cursor: createNewPage resets it, checkNewPage lowers it by one leading per line and
 * turns the page below the bottom margin, and each new stream starts at it. Either
 * saveAndCloseDocument overload closes the document in the end, so no write may follow it.
 */
package file.create;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to write and save a PDF-file
 */
public class PdfCreator {
    private final float marginTopBottom;
    /**
     * marginLeftRide is used on both sides: it is the x start of every text and is taken twice
     * from the page width.
     */
    private final float marginLeftRide;
    private final PDRectangle pdRectangle;
    /**
     * One leading is the vertical step per line, both for the cursor in checkNewPage and for the
     * text's own line offset.
     */
    private final float leading;
    private final PDDocument document = new PDDocument();
    private PDPage page;
    private float currentYPos;
    private final float pageWidth;
    private static final Logger LOG = LoggerFactory.getLogger(PdfCreator.class);

    public PdfCreator(float marginTopBottom, float marginLeftRide, PDRectangle pdRectangle, float leading) {
        this.leading = leading;
        this.marginTopBottom = marginTopBottom;
        this.marginLeftRide = marginLeftRide;
        this.pdRectangle = pdRectangle;
        // Example: an A4 rectangle about 595 pt wide with marginLeftRide 50 gives a pageWidth of
        // about 495 pt, the limit used for wrapping.
        this.pageWidth = pdRectangle.getWidth() - 2 * marginLeftRide;
        // A page exists from construction on, so write can be called at once.
        createNewPage();
    }

    /**
     * A block of lines drawn with one font, size and alignment.
     */
    public static class Text {
        private final float fontSize;
        private final PDType1Font font;
        private final boolean centered;
        private final List<String> lines;


        /**
         * The list is kept as passed and read only when write runs.
         */
        public Text(float fontSize, PDType1Font font, boolean centered, List<String> lines) {
            this.fontSize = fontSize;
            this.font = font;
            this.centered = centered;
            this.lines = lines;
        }

        /**
         * Wraps the single line in a new list so write can treat both constructors alike.
         */
        public Text(float fontSize, PDType1Font font, boolean centered, String singleLine) {
            this.fontSize = fontSize;
            this.font = font;
            this.centered = centered;
            List<String> list = new ArrayList<>();
            list.add(singleLine);
            this.lines = list;
        }

        public float getFontSize() {
            return fontSize;
        }

        public PDType1Font getFont() {
            return font;
        }

        public boolean isCentered() {
            return centered;
        }

        public List<String> getLines() {
            return lines;
        }
    }

    /**
     * Puts the cursor at the top margin of a fresh page; a height of 842 and a margin of 50 put it
     * at 792.
     */
    public void createNewPage() {
        page = new PDPage(pdRectangle);
        document.addPage(page);
        currentYPos = pdRectangle.getHeight() - marginTopBottom;
    }

    /**
     * Opens an appending, compressed content stream on the current page, starts a text object at
     * the left margin and current Y, and lets the consumer draw before the text ends. An
     * IOException is printed and thrown again as a RuntimeException.
     */
    private void openNewStream(PDType1Font font, float fontSize, Consumer<PDPageContentStream> consumer) {
        try (
                PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, false)
        ) {
            stream.setFont(font, fontSize);
            stream.beginText();
            stream.newLineAtOffset(marginLeftRide, currentYPos);
            stream.setLeading(leading);
            consumer.accept(stream);
            stream.endText();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Each entry is split on LF or CRLF, and empty pieces are skipped without adding vertical
     * space. Each remaining piece is measured and cut into equal slices by character count so that
     * they roughly fit pageWidth. Each slice gets its own stream.
     */
    public void write(Text text) {
        Objects.requireNonNull(text);
        Objects.requireNonNull(text.getLines());
        for (String line : text.getLines()) {
            String[] subLines = line.split("\r?\n");
            for (String subLine : subLines) {
                if (isNullOrEmpty(subLine)) continue;
                try {
                    final float stringWidth;
                    try {
                        // PDFBox widths are in thousandths of the font size, so dividing by 1000
                        // here and later multiplying by the size gives points.
                        stringWidth = text.getFont().getStringWidth(subLine) / 1000;
                    } catch (IllegalArgumentException e) {
                        LOG.error("Problem with the encoding of {}", subLine);
                    	// use placeholder value instead
                        float placeholderStringWidth = 0.01F;
                        // With the 0.01 placeholder a 12 pt font gives 0.12 pt, so no extra lines
                        // come out unless the size passes pageWidth times 100. The whole piece,
                        // tabs as four spaces, then goes out as one line.
                        float widthOfLine = text.getFontSize() * placeholderStringWidth;
                        int numberOfAdditionalLines = (int) (widthOfLine / pageWidth);
                        int charsPerLine = subLine.length() / (numberOfAdditionalLines + 1);
                        for (int i = 0; i < numberOfAdditionalLines; i++) {
                            String lineTmp = subLine.substring(i * charsPerLine, (i + 1) * charsPerLine).replace("\t", "    ");
                            openNewStream(text.getFont(), text.getFontSize(), (stream) -> {
                                writeSingleLine(stream, lineTmp, text);
                            });
                        }
                        openNewStream(text.getFont(), text.getFontSize(), (stream) -> {
                            writeSingleLine(stream, subLine.substring(numberOfAdditionalLines * charsPerLine, subLine.length()).replace("\t", "    "), text);
                        });
                    	// skip rest of for loop as line already written above
                    	continue;
                    }
                    float widthOfLine = text.getFontSize() * stringWidth;
                    // Example: 120 characters measuring 1100 pt on a 495 pt width give 2 extra
                    // lines and 40 characters each. The loop draws 0–40 and 40–80, and the last
                    // call draws 80–120. The cut counts characters, so a slice's real width can
                    // vary.
                    int numberOfAdditionalLines = (int) (widthOfLine / pageWidth);
                    int charsPerLine = subLine.length() / (numberOfAdditionalLines + 1);
                    for (int i = 0; i < numberOfAdditionalLines; i++) {
                        String lineTmp = subLine.substring(i * charsPerLine, (i + 1) * charsPerLine).replace("\t", "    ");
                        openNewStream(text.getFont(), text.getFontSize(), (stream) -> {
                            writeSingleLine(stream, lineTmp, text);
                        });
                    }
                    openNewStream(text.getFont(), text.getFontSize(), (stream) -> {
                        // The last slice runs to the end of the piece and takes any remainder of
                        // the integer division.
                        writeSingleLine(stream, subLine.substring(numberOfAdditionalLines * charsPerLine, subLine.length()), text);
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lowers the cursor before drawing and may start a new page. Centered text is first moved
     * right by half the free width. Any exception is logged and the line dropped, but the cursor
     * stays lowered.
     */
    private void writeSingleLine(PDPageContentStream stream, String line, Text text) {
        try {
            checkNewPage();
            if (text.isCentered()) {
                float titleWidth = text.getFont().getStringWidth(line) / 1000 * text.getFontSize();
                // Example: pageWidth 495 and a 95 pt line move the start 200 pt right of the left
                // margin.
                stream.newLineAtOffset((pageWidth - titleWidth) / 2, 0);
                checkNewPage();
            }
            stream.showText(line);
            stream.newLineAtOffset(0, -leading);
        } catch (Exception e) {
            LOG.error("Could not write line {}", line, e);
        }

    }

    private void checkNewPage() {
        currentYPos -= leading;
        if (currentYPos < marginTopBottom) {
            createNewPage();
        }
    }

    /**
     * toAbsolutePath gives even a bare file name a parent directory to create. A failed save is
     * only printed.
     */
    public void saveAndCloseDocument(String path) {
        try {
            // if not already created, then create directories
            Files.createDirectories(Paths.get(path).toAbsolutePath().getParent());
            document.save(path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeDocument();
        }
    }

    private void closeDocument() {
        try {
            document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the String overload, this one creates no parent directories.
     */
    public void saveAndCloseDocument(File file) {
        try {
            document.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeDocument();
        }
    }

    private boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
