/*
 * Wraps any throwable as the cause of an unchecked exception with a fixed message.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.exceptions

class AppUncaughtException(exception: Throwable) :
    RuntimeException("Unhandled app exception", exception)
