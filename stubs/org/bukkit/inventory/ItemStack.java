// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.inventory;

public class ItemStack {
	
	private int amount;
	
	public int getAmount(){return amount;}
	
	public void setAmount(int amount){this.amount = amount;}
}
