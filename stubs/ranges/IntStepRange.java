// Stand-in for kotlin's IntRange/IntProgression; joins the stdlib IntProgression.
package ranges;

public final class IntStepRange extends kotlin.ranges.IntProgression {
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public String toString() {
        return getStep() == 1 ? getFirst() + ".." + getLast() : super.toString();
    }
}
