/*
 * Moves through a list of registration pages and keeps a stack of the pages visited. Pushing a
 * page shows its view and hides every other page in the list, so the stack top is what the user
 * sees. navigateTo lets the current top run its asynchronous check and pushes the target only when
 * that check calls back and the top's goNext agrees. The optional PageHandlerCallBack can veto any
 * push. setPages must come before navigateTo or selectPage, which do nothing without a list.
 */
package com.aldemex.activity.module.user.account.resigter;

import java.util.List;
import java.util.Stack;

public class PageHandler {
    public Stack<Page> pageStack = new Stack<>();
    public int stackDepth = 0;
    public List<Page> pages;
    public Page currentPage;
    public PageHandlerCallBack callBack;

    public Page peekTopPage(){
        // Stack.lastElement throws NoSuchElementException on an empty stack, so check isStackEmpty
        // first.
        return pageStack.lastElement();
    }

    public Page getCurrentPage(){
        return currentPage;
    }


    public int getPageCount() {
        return this.pageStack.size();
    }

    public int getPagesSize() {
        return pages.size();
    }

    /**
     * When interceptPush returns true the page is not pushed and neither visibility nor depth
     * changes, so the owner handles the result itself; note the arguments are passed on as page,
     * code, result.
     */
    public final void pushPage(Page page, String result, int code) {
        if (this.callBack != null) {
            if (!this.callBack.interceptPush(page, code, result)) {
                this.pageStack.push(page);
                this.updateVisibility(page);
                this.stackDepth++;
            }
        } else {
            this.pageStack.push(page);
            this.updateVisibility(page);
            this.stackDepth++;
        }
    }

    public boolean isStackEmpty() {
        return this.pageStack.size() <= 0;
    }

    public void navigateTo(int pageIndex) {
        if (this.pages == null || pageIndex < 0 || pageIndex >= this.pages.size()) {
            return;
        }

        int count = this.pageStack.size();
        Page target = this.pages.get(pageIndex);
        // With an empty stack there is no page to check, so the target is pushed at once with the
        // same result a BasePage reports.
        if (count <= 0) {
            this.pushPage(target, "checked", 200);
        } else {
            // the target is pushed only after the current top page has run its check
            Page top = this.pageStack.lastElement();
            top.setCheckCallBack(new Page.Callback() {
                @Override
                public void onResult(String result, int code) {
                    if(top.goNext()) {
                        pushPage(target, result, code);
                    }
                }
            });
        }
    }

    /**
     * Unlike navigateTo, this pushes at once without running the top page's check; it returns
     * false only for a missing list or an out-of-range index.
     */
    public boolean selectPage(int pageIndex) {
        if (this.pages == null || pageIndex < 0 || pageIndex >= this.pages.size()) {
            return false;
        } else {
            Page target = this.pages.get(pageIndex);
            this.pushPage(target, "checked", 200);

            return true;
        }
    }

    public Page popPage() {
        // Stack.pop throws EmptyStackException when nothing was pushed.
        Page res = this.pageStack.pop();
        if (this.pageStack.size() > 0) {
            this.updateVisibility(this.pageStack.lastElement());
            this.stackDepth--;
        }

        return res;
    }

    public final void updateVisibility(Page currentPage) {
        if (currentPage != null && this.pages != null && this.pages.size() > 0) {
            for (int i = 0; i < this.pages.size(); ++i) {
                // Views are compared by reference, so any page that shares the target's view
                // object is shown as well.
                if (currentPage.getCurrentView() == this.pages.get(i).getCurrentView()) {
                   this.pages.get(i).show();
                } else {
                    this.pages.get(i).hidden();
                }
            }

        }
    }

    public void recycleAll() {
        if (this.pages != null) {
            for (int i = 0; i < this.pages.size(); ++i) {
                this.pages.get(i).recycle();
            }

            this.pages.clear();
        }

        this.callBack = null;
    }

    public void setCurrentPage(BasePage currentPage) {
        this.currentPage = currentPage;
    }

    public void setCallBack(PageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    public interface PageHandlerCallBack {
        boolean interceptPush(Page page, int code, String result);
    }
}
