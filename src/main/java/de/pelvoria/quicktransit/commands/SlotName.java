/*
 * Handles "/transit slot name <words>" for a player. It checks, in order, the permission, the
 * argument count, a transit section for the player's world and an entry for the given slot under
 * it. It then joins the remaining words into a display name, writes it to
 * <world>.objects.<slot>.name in the plugin config and saves the file at once. Each outcome sends
 * a language-file message; only a command or arguments that do not select this subcommand return
 * false.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotName
{
	
	private Main main;
	
	public SlotName(Main instance)
	{
		
		this.main = instance;
		
	}
	
	/**
	 * The slot comes from the caller, not from args; args[0] is read before any length check, so
	 * args must hold at least one element.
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
    					
    					if (args[1].equalsIgnoreCase("name"))
    					{
    						
    						if (user.hasPermission("transit.slot.name"))
    						{
    							
    							if (args.length >= 3)
    							{
    							
    								// Config sections are keyed by the name of the world the
    								// player stands in, so the same slot number in another world
    								// is a separate entry.
    								if (this.main.getConfig().contains(user.getWorld().getName()))
    								{
    								
    								    if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
    								    {
    								    	
    								    	String name = "";
    								    	
    								    	// Underscores become spaces and arguments are joined
    								    	// by single spaces, e.g. 'Main_Hall east' gives "Main
    								    	// Hall east".
    								    	for (int i = 2; i < args.length; i++)
    								    	{
    								    		
    								    		name = name + args[i].replace("_", " ");
    								    		
    								    		if (i + 1 < args.length)
    								    		{
    								    			
    								    			name = name + " ";
    								    			
    								    		}
    								    		
    								    	}
    								    	
    								    	this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".name", name);
    								    	// Saving right after the set writes the change to
    								    	// disk; without it the name would stay only in the
    								    	// in-memory config.
    								    	this.main.saveConfig();
    								    	user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedslotname").replace("%s", "" + slot)));
    								    	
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
    								
    								user.sendMessage(ChatColor.RED + "Usage: /transit slot name <name>");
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
    	
    	// Reached when the command is not "transit", when there is no second argument, or when
    	// args[0] or args[1] do not name this subcommand.
    	return false;
    	
    }
	
}
