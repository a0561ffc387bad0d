package util;

/**
 * Base of the caller's database export logic ({@link database.logic.ExportLogicBase}); the caller's
 * subclass brings its own queries.
 */
public abstract class SqlUtil {
}
