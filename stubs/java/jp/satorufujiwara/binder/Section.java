// Stand-in for recyclerview-binder (not served): a section of a binder adapter; implemented by
// enums, whose ordinal orders the sections.
package jp.satorufujiwara.binder;

public interface Section {
    int ordinal();
}
