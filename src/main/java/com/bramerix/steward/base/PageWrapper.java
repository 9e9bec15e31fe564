package com.bramerix.steward.base;

/**
 * Paging state of a list screen (declared by StorageListFragment, which keeps one unused).
 */
public class PageWrapper {
}
