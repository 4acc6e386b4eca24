/*
 * Plain mutable holder that pairs a Class to navigate to with two ints, level and count, all set
 * by the constructor and replaceable through setters; the class attaches no behaviour to them.
 */
package app.activity.nav;

public class NavigationTarget {
    private int level;
    private int count;
    private Class target;

    public NavigationTarget(Class target, int level, int count) {
        this.level = level;
        this.count = count;
        this.target = target;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Class getTarget() {
        return target;
    }

    public void setTarget(Class target) {
        this.target = target;
    }
}
