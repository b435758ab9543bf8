/*
 * Contract for components that set and report a custom title-bar text.
 */
package de.solsarel.pnwwp.ui.custom;

public interface CustomWindowTitleBar {
  
  public void setCustomTitleBar(String title);
  
  public void setCustomTitleBar();
  
  public String getCustomTitleBarText();
  
}
