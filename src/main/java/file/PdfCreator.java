/*
 * Builds a PDF in memory with PDFBox, laying text out top-down on pages of one fixed size and
 * adding a page when the vertical cursor falls below the bottom margin. The constructor opens the
 * first page. write breaks each Text line at newlines, drops empty pieces, and cuts over-wide
 * pieces into chunks of equal character count. Each chunk is drawn through its own appended
 * content stream, starting at the left margin and at the shared currentYPos. saveAndCloseDocument
 * has to be the last call, because it closes the document.
 */
package file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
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

import util.NullOrEmptyUtil;
import util.group.CollectionUtil;

public class PdfCreator {

    private final float marginTopBottom;
    private final float marginLeftRide;
    private final PDRectangle pdRectangle;
    private final float leading;
    private final PDDocument document = new PDDocument();
    private PDPage currentPage;
    private float currentYPos;

    private final float pageWidth;

    private final static Logger LOG = LoggerFactory.getLogger(PdfCreator.class);

    public PdfCreator(float marginTopBottom, float marginLeftRide, PDRectangle pdRectangle, float leading) {
        this.leading = leading;
        this.marginTopBottom = marginTopBottom;
        this.marginLeftRide = marginLeftRide;
        this.pdRectangle = pdRectangle;
        // Usable width between the left and right margins; for example, a page 600 wide with a
        // margin of 50 gives 500.
        this.pageWidth = this.pdRectangle.getWidth() - 2f * marginLeftRide;

        createNewPage();
    }

    public void createNewPage() {
        currentPage = new PDPage(pdRectangle);
        document.addPage(currentPage);
        // The cursor restarts at the page height minus the top/bottom margin.
        currentYPos = startingYPositionNewPage();
    }

    public void write(Text text) {
        Objects.requireNonNull(text);

        for (String line : text.getLines()) {
            addSingleLine(text, line);
        }
    }

    /**
     * Parent directories are created first, and the document is closed in finally even when saving
     * fails; an IOException is only printed, so the caller is not told of the failure.
     */
    public void saveAndCloseDocument(Path path) {
        try {
            try {
                if (path.getParent() != null) {
                    Files.createDirectories(path.getParent());
                }
                document.save(path.toString());
            } finally {
                document.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addSingleLine(Text text, String line) {
        // Splitting on "\n" and then removing "\r" handles both LF and CRLF text. Empty pieces are
        // skipped, so blank lines leave no vertical gap.
        String[] subLines = line.split("\n");
        for (String subLine : subLines) {
            if (!isNullOrEmpty(subLine)) {
                addSubline(text, subLine.replace("\r", "").replace("\t", "    "));
            }
        }
    }

    private void addSubline(Text text, String subLine) {
        try {
            float stringWidth = findStringWidth(text, subLine);

            // Font widths come in thousandths of the font size, so dividing by 1000 and
            // multiplying by the size gives points. Example: 50000 units at size 12 is 50 × 12 =
            // 600 points; against a pageWidth of 500 that makes 1 additional line. An 81-char
            // piece then gives 81 / 2 = 40 chars per chunk.
            float widthOfLine = text.getFontSize() * stringWidth;
            int numberOfAdditionalLines = (int) (widthOfLine / this.pageWidth);
            int charsPerLine = subLine.length() / (numberOfAdditionalLines + 1);

            for (int i = 0; i < numberOfAdditionalLines; i++) {
                addAdditionalLines(text, subLine, charsPerLine, i);
            }
            // The remainder starts after the last full chunk and runs to the end, so it takes the
            // chars lost to integer division; in the 81-char example it writes chars 40 to 80.
            addRemainder(text, subLine, numberOfAdditionalLines, charsPerLine);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addRemainder(Text text, String subLine, int numberOfAdditionalLines, int charsPerLine) {
        openNewStream(text.getFont(), text.getFontSize(),
                stream -> writeSingleLine(stream, subLine.substring(numberOfAdditionalLines * charsPerLine,
                        subLine.length()), text));
    }

    private void addAdditionalLines(Text text, String subLine, int charsPerLine, int i) {
        String lineTmp = subLine.substring(i * charsPerLine, (i + 1) * charsPerLine);
        String lineWithoutTabs = lineTmp.replace("\t", "    ");

        openNewStream(text.getFont(), text.getFontSize(),
                stream -> writeSingleLine(stream, lineWithoutTabs, text));
    }

    /**
     * PDFBox throws IllegalArgumentException for a glyph the font cannot encode. The fallback
     * width is tiny, so such a piece is treated as fitting on one line.
     */
    private float findStringWidth(Text text, String subLine) throws IOException {
        float stringWidth;
        try {
            stringWidth = text.getFont().getStringWidth(subLine) / 1000;
        } catch (IllegalArgumentException e) {
            LOG.error("Problem with the encoding of {}", subLine);
            stringWidth = 0.01f;
        }
        return stringWidth;
    }

    private void openNewStream(PDType1Font font, float fontSize, Consumer<PDPageContentStream> consumer) {
        // Append mode keeps the content already on the page, so every chunk adds to the earlier
        // ones instead of replacing them.
        try (PDPageContentStream stream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true, false)) {
            setParameters(font, fontSize, consumer, stream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The text origin is placed at the left margin and the current cursor before the consumer
     * draws.
     */
    private void setParameters(PDType1Font font, float fontSize, Consumer<PDPageContentStream> consumer, PDPageContentStream stream) throws IOException {
        stream.setFont(font, fontSize);
        stream.beginText();
        stream.newLineAtOffset(marginLeftRide, currentYPos);
        stream.setLeading(leading);
        consumer.accept(stream);
        stream.endText();
        stream.close();
    }

    /**
     * Drawing errors are printed and swallowed, so one failed line does not stop the rest.
     */
    private void writeSingleLine(PDPageContentStream stream, String line, Text text) {
        try {
            createNewPageIfNecessary();

            if (text.isCentered()) {
                setCentered(stream, line, text);
            }

            stream.showText(line);
            stream.newLineAtOffset(0, -leading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each line lowers the cursor by one leading. Example: height 800, margin 50 and leading 15
     * start the cursor at 750; after 47 steps it reaches 45, which is below 50, so a new page
     * begins.
     */
    private void createNewPageIfNecessary() {
        currentYPos -= leading;
        if (currentYPos < marginTopBottom) {
            createNewPage();
        }
    }

    /**
     * The line is shifted right by half the free width; the extra createNewPageIfNecessary call
     * moves the cursor down a second leading for every centered line.
     */
    private void setCentered(PDPageContentStream stream, String line, Text text) throws IOException {
        float titleWidth = text.getFont().getStringWidth(line) / 1000 * text.getFontSize();
        stream.newLineAtOffset((this.pageWidth - titleWidth) / 2f, 0);
        createNewPageIfNecessary();
    }

    private float startingYPositionNewPage() {
        return this.pdRectangle.getHeight() - this.marginTopBottom;
    }

    private boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static class Text {
        private final float fontSize;
        private final PDType1Font font;
        private final boolean centered;
        private final List<String> lines;

        public Text(float fontSize, PDType1Font font, boolean centered, List<String> lines) {
            this.fontSize = Objects.requireNonNull(fontSize, "fontSize may not be null");
            this.font = Objects.requireNonNull(font, "font may not be null");
            this.centered = Objects.requireNonNull(centered, "centered may not be null");
            this.lines = NullOrEmptyUtil.requireNonNullOrEmpty(lines, "lines may not be null or empty");
        }

        /**
         * The single line is checked and wrapped in a one-element list, so both constructors store
         * lines the same way.
         */
        public Text(float fontSize, PDType1Font font, boolean centered, String singleLine) {
            this(fontSize, font, centered, CollectionUtil.listOf(NullOrEmptyUtil.requireNonNullOrEmpty(singleLine,
                    "singleLine may not be null or empty")));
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
}
