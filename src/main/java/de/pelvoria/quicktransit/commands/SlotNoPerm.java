/*
 * Handles "/transit slot noperm <text|delete>" for a player. After the permission, argument, world
 * and slot checks it joins the words into one text. When that text is "delete" it removes
 * <world>.objects.<slot>.noperm; otherwise it stores the text there. Either way it saves the
 * config and reports back. The checks run in the same order as in the name command, and each
 * failure sends its own language-file message.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotNoPerm
{
	
	private Main main;
	
	public SlotNoPerm(Main instance)
	{
		
		this.main = instance;
		
	}
	
	/**
	 * args must hold at least one element since args[0] is read unchecked; slot is chosen by the
	 * caller.
	 */
	public boolean execute(Command command, CommandSender sender, String[] args, int slot)
    {
    	
    	Lang lang = new Lang(this.main);
    	
    	if (sender instanceof Player)
    	{
    		
    		Player user = (Player) sender;
    		
    		if (command.getName().equalsIgnoreCase("transit"))
    		{
    			
    			if (args[0].equalsIgnoreCase("slot"))
    			{
    				
    				if (args.length >= 2)
    				{
    					
    					if (args[1].equalsIgnoreCase("noperm"))
    					{
    						
    						if (user.hasPermission("transit.slot.noperm"))
    						{
    							
    							if (args.length >= 3)
    							{
    							
    								if (this.main.getConfig().contains(user.getWorld().getName()))
    								{
    								
    								    if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
    								    {
    								    	
    								    	String noperm = "";
    								    	
    								    	// Joined the same way as a slot name: 'No_access for
    								    	// you' becomes "No access for you".
    								    	for (int i = 2; i < args.length; i++)
    								    	{
    								    		
    								    		noperm = noperm + args[i].replace("_", " ");
    								    		
    								    		if (i + 1 < args.length)
    								    		{
    								    			
    								    			noperm = noperm + " ";
    								    			
    								    		}
    								    		
    								    	}
    								    	
    								    	// The check runs on the joined text, so only a lone
    								    	// "delete" (any case) clears the entry; "delete now"
    								    	// is stored as text, and the word delete alone can
    								    	// never be saved as the message.
    								    	if (noperm.equalsIgnoreCase("delete"))
    								    	{
    								    		
    								    		// Setting a path to null removes the key from the
    								    		// config rather than storing an empty value.
    								    		this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".noperm", null);
    	    								    this.main.saveConfig();
    	    								    user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedslotnoperm").replace("%s", "" + slot)));
    								    		
    								    	}
    								    	else
    								    	{
    								    		
    								    		this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".noperm", noperm);
    	    								    this.main.saveConfig();
    	    								    user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.settedslotnoperm").replace("%s", "" + slot)));
    								    		
    								    	}
    								    	
    								    	// Both branches end here, so a set or a delete always
    								    	// counts as handled.
    								    	return true;
    								    	
    								    }
    								    else
    								    {
    								    	
    								    	user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + slot)));
    								    	return true;
    								    	
    								    }
    									
    								}
    								else
    								{
    									
    									user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
    									return true;
    									
    								}
    								
    							}
    							else
    							{
    								
    								// Fewer than three arguments means no text was given at all.
    								user.sendMessage(ChatColor.RED + "Usage: /transit slot noperm <delete/noperm>");
    								return true;
    								
    							}
    							
    						}
    						else
    						{
    							
    							user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
    							return true;
    							
    						}
    						
    					}
    					
    				}
    				
    			}
    			
    		}
    		
    	}
    	else
    	{
    		
    		sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
    		return true;
    		
    	}
    	
    	// False only when the command or the first two arguments do not name this subcommand.
    	return false;
    	
    }
	
}
