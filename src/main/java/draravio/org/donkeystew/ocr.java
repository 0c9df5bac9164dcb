package draravio.org.donkeystew;

// Only referenced as a field by the other modules.
public class ocr {
}
