/* A when-branch that matched no case. */
package errors;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException(int site) {
        super("unmatched branch " + site);
    }
}
