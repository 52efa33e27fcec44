// Replacement of the runtime API's operation context (package aws.smithy.kotlin.runtime.operation),
// written from the forms this library calls.
package aws.smithy.kotlin.runtime.operation

/**
 * The state of one operation's run; nothing in this library keeps any.
 */
public class ExecutionContext
