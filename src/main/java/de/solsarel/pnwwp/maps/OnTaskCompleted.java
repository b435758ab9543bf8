package de.solsarel.pnwwp.maps;

// callback when a task was completed
public interface OnTaskCompleted {
    /**
     * Receives the address the task resolved.
     */
    void onTaskCompleted(String address);
}
