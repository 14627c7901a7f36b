/*
 * Adds a list of fragments to one container and later switches which of them is visible, each
 * through one FragmentTransaction. loadRootFragment and loadFragments both go to
 * loadFragmentsTransaction. It adds every fragment tagged with its simple class name, leaves the
 * chosen one shown with a lifecycle cap of RESUMED, and hides the rest capped at STARTED.
 * showHideFragment shows one fragment and hides every other fragment the manager holds, with the
 * same caps, so it only has effect on fragments added earlier. Both transactions commit with
 * commitAllowingStateLoss.
 */
package com.wd.libcommon.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class ShowHideJava {
    /**
     * 加载Fragments，默认显示第0个
     *
     * @param containerId     容器ID
     * @param fragmentManager fragment管理器
     * @param fragments       要加载的fragment集合
     */
    public static void loadRootFragment(int containerId, FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // Position 0 means the first fragment in the list is the one resumed and shown.
        loadFragmentsTransaction(containerId, 0, fragmentManager, fragments);
    }

    /**
     * 加载Fragments
     *
     * @param containerId        容器ID
     * @param position           显示位置索引，须小于fragments数量
     * @param fragmentManager    fragment管理器
     * @param fragments          要加载的fragment集合
     */
    public static void loadFragments(int containerId, int position, FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        loadFragmentsTransaction(containerId, position, fragmentManager, fragments);
    }

    /**
     * 显示隐藏Fragment
     *
     * @param fragmentManager fragment管理器
     * @param showFragment    要显示的Fragment
     */
    public static void showHideFragment(FragmentManager fragmentManager, Fragment showFragment) {
        showHideFragmentTransaction(fragmentManager, showFragment);
    }

    /**
     * 执行加载Fragments事务
     *
     * @param containerId
     * @param position
     * @param fragmentManager
     * @param fragments
     */
    private static void loadFragmentsTransaction(int containerId, int position, FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // 开启事务
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //参数检查
        if (fragments == null || fragments.isEmpty()) {
            // The transaction begun above is left uncommitted on this path, so no fragment is
            // added.
            throw new IllegalStateException("fragments must not empty");
        }

        // A position equal to the size, for example 3 with three fragments, throws here before
        // anything is committed.
        if (position >= fragments.size()) {
            throw new IllegalStateException("position subscript out of bounds");
        }

        //全部添加，以类名为标签；显示的设为RESUMED，其余隐藏并限制为STARTED
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Two fragments of the same class in the list get the same tag.
            ft.add(containerId, fragment, fragment.getClass().getSimpleName());

            if (position == i) {
                ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                ft.hide(fragment);
                // Hidden fragments stay created and started but are held below RESUMED, so
                // onResume and onPause follow which fragment is visible.
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }

        //允许状态丢失的提交
        ft.commitAllowingStateLoss();
    }

    /**
     * 执行显示隐藏fragment事务
     *
     * @param fragmentManager
     * @param showFragment
     */
    private static void showHideFragmentTransaction(FragmentManager fragmentManager, Fragment showFragment) {
        // 开启事务fragmentManager管理器
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //显示需要显示的fragment，并设置为RESUMED
        ft.show(showFragment);
        ft.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);

        //隐藏其余已加载的fragment，并限制为STARTED
        for (Fragment fragment : fragmentManager.getFragments()) {//fragmentManager动态获取
            // This compares by identity, and getFragments returns every fragment this manager
            // holds, including any not added by this class, so those are hidden too.
            if (fragment != showFragment) {
                ft.hide(fragment);
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }

        //提交
        ft.commitAllowingStateLoss();
    }
}
