/*
 * Keeps the adapter's rows in one ArrayList and exposes list operations that map one to one onto
 * it, with ArrayList's return values and exceptions. Index-based methods throw
 * IndexOutOfBoundsException on a bad index. setItems swaps the backing list, and every method then
 * works on the new one.
 */
package com.norronor.portal.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * All methods act directly on items and none redraws the list; callers must notify the adapter
 * after changes.
 */
public abstract class BaseBindingListAdapter<T, B extends ViewDataBinding> extends BaseBindingRecyclerAdapter<B> {

    /**
     * Starts as an empty list. If setItems is given null, every method that touches items then
     * throws NullPointerException.
     */
    private ArrayList<T> items = new ArrayList<>();

    public BaseBindingListAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so the caller's later changes show up here.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public void insertItem(int location, T object) {
        // Shifts later items right. location may equal getSize() to append, e.g. 3 on a three-item
        // list.
        items.add(location, object);
    }

    public boolean insertAllItems(int location, Collection<? extends T> collection) {
        // Returns true unless collection is empty; the new items keep their order, starting at
        // location.
        return items.addAll(location, collection);
    }

    public T removeItemAt(int location) {
        // Removes by index, not by value. With Integer items, removeItemAt(1) drops the second
        // item, while removeItem(1) boxes the 1 and looks for that value.
        return items.remove(location);
    }

    public boolean removeItems(Collection<?> collection) {
        // Removes every occurrence of each element of collection, compared with equals, and
        // returns true if anything was removed.
        return items.removeAll(collection);
    }

    public boolean isListEmpty() {
        return items.isEmpty();
    }

    public boolean retainItems(Collection<?> collection) {
        // Keeps only items equal to some element of collection. An empty collection clears the
        // list and returns true if it had items.
        return items.retainAll(collection);
    }

    /**
     * The sub list is backed by items, and changing items structurally invalidates it.
     */
    public List<T> getSubList(int start, int end) {
        // start is inclusive and end exclusive: getSubList(1, 3) on [a, b, c, d] gives [b, c].
        return items.subList(start, end);
    }

    public int getSize() {
        return items.size();
    }

    public Iterator<T> itemIterator() {
        return items.iterator();
    }

    public void clearItems() {
        items.clear();
    }

    public boolean containsAllItems(Collection<?> collection) {
        return items.containsAll(collection);
    }

    public ListIterator<T> itemListIterator() {
        return items.listIterator();
    }

    public Object[] toObjectArray() {
        // Returns a new array, so writing into it does not change items.
        return items.toArray();
    }

    public int indexOfItem(Object object) {
        // Returns -1 when absent. Matching uses equals, so null finds the first null item.
        return items.indexOf(object);
    }

    public T setItemAt(int location, T object) {
        return items.set(location, object);
    }

    /**
     * This T is a separate type parameter and does not follow the class's T.
     */
    public <T> T[] toTypedItems(T[] array) {
        // If array is large enough it is filled and returned, with a null after the last item;
        // otherwise a new array of the same component type is made.
        return items.toArray(array);
    }

    public ListIterator<T> listIteratorFrom(int location) {
        return items.listIterator(location);
    }

    public boolean appendAllItems(Collection<? extends T> collection) {
        // A null collection returns false instead of throwing; the other bulk methods do not check
        // for null.
        if (collection == null) return false;
        return items.addAll(collection);
    }

    public boolean addItem(T object) {
        return items.add(object);
    }

    public T getItemAt(int location) {
        return items.get(location);
    }

    public boolean containsItem(Object object) {
        return items.contains(object);
    }

    public int lastIndexOfItem(Object object) {
        return items.lastIndexOf(object);
    }

    public boolean removeItem(Object object) {
        // Removes only the first equal item, e.g. [a, b, a] becomes [b, a].
        return items.remove(object);
    }
}
