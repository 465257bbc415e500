/*
 * Unchecked exception for database failures; each of its four constructors hands the message and
 * cause straight to RuntimeException, so callers need not declare it.
 */
package net.solvivan.android.fastchecklist.exception;

public class DbException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DbException() {
        super();
    }

    public DbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }

}
