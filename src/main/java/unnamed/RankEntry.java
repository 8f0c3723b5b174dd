/*
 * Mutable name and score pair for one ranking row; the name starts as null and the score as 0.
 */
package unnamed;

public final class RankEntry {

    private String name;
    private int score;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }
}
