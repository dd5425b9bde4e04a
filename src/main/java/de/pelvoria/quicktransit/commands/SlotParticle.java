/*
 * Handles "/transit slot particle" for a player in three forms. "delete" removes the slot's effect
 * section, and "list" sends the language-file "particle" message with its placeholder filled.
 * Anything else must be six numbers followed by an effect name, stored under
 * <world>.objects.<slot>.effect as height, three offsets, speed and amount. Every change is saved
 * to the config right away. The checks run in a fixed order: permission, at least three arguments,
 * a transit section for the player's world, then the slot, which "list" skips.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotParticle
{
	
	private Main main;
	
	public SlotParticle(Main instance)
	{
		
		this.main = instance;
		
	}
	
	/**
	 * slot comes from the caller; args must hold at least one element because args[0] is read
	 * before any length check.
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
    					
    					if (args[1].equalsIgnoreCase("particle"))
    					{
    						
    						if (user.hasPermission("transit.slot.particle"))
    						{
    							
    							if (args.length >= 3)
    							{
    							
    								if (this.main.getConfig().contains(user.getWorld().getName()))
    								{
    								
    							        // "list" needs no slot, so it works even when the chosen
    							        // slot has no entry yet.
    							        if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot) || args[2].equalsIgnoreCase("list"))
    							        {
    							        	
    							        	// "delete" only looks at args[2], so any words after
    							        	// it are ignored.
    							        	if (args[2].equalsIgnoreCase("delete"))
    							        	{
    							        		
    							        		this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect", null);
        								    	this.main.saveConfig();
        								    	user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedslotparticle").replace("%s", "" + slot)));
    							        		
    							        	}
    							        	else if (args[2].equalsIgnoreCase("list"))
    							        	{
    							        		
    							        		user.sendMessage(ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("particle").replace("%l", "http://bit.ly/1kx2KeC")));
    							        		
    							        	}
    							        	else
    							        	{
    							        		
    							        		// Nine arguments are needed: "slot", "particle", six
    							        		// numbers at indices 2 to 7 and at least one word of
    							        		// the name from index 8.
    							        		if (args.length >= 9)
    							        		{
    									    	
    								    	        // Height, offsets, speed and amount that are not all
    								    	        // numbers get the usage text, and nothing is changed.
    								    	        try
    								    	        {
    								    	            // Only parsed to test the format; the values are
    								    	            // parsed again when stored.
    								    	            for (int i = 2; i < 8; i++)
    								    	            {
    								    	                Double.parseDouble(args[i]);
    								    	            }
    								    	        }
    								    	        catch (NumberFormatException e)
    								    	        {
    								    	            user.sendMessage(ChatColor.RED + "Usage: /transit slot particle <height> <offsetX> <offsetY> <offsetZ> <speed> <amount> <name>");
    								    	            return true;
    								    	        }
    								    	        String effect = "";
    								    	
    								    	        // Name words are upper-cased and glued together
    								    	        // without a separator, e.g. 'red dust' becomes
    								    	        // "REDDUST".
    								    	        for (int i = 8; i < args.length; i++)
    								    	        {
    								    		
    								    		        effect = effect + args[i].toUpperCase().replace(" ", "");
    								    		
    								    	        }
    								    	
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.name", effect);
    								    	        // Example: "slot particle 1.5 0 0.2 0 0.1 20 flame"
    								    	        // stores height 1.5, offsets 0/0.2/0, speed 0.1,
    								    	        // amount 20.0 and name "FLAME".
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.height", Double.parseDouble(args[2]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.offsetX", Float.parseFloat(args[3]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.offsetY", Float.parseFloat(args[4]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.offsetZ", Float.parseFloat(args[5]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.speed", Float.parseFloat(args[6]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".effect.amount", Float.parseFloat(args[7]));
    								    	        // One save after all six values and the name are set
    								    	        // writes them to disk together.
    								    	        this.main.saveConfig();
    								    	        user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedslotparticle").replace("%s", "" + slot)));
    								    	
    								    	        return true;
    								    	
    							        		}
    							        		else
        								    	{
    								    	
        								    	    // Reached with three to eight arguments; the usage
        								    	    // is sent but nothing is stored, and the shared
        								    	    // return below still reports the command as handled.
        								    	    user.sendMessage(ChatColor.RED + "Usage: /transit slot particle <height> <offsetX> <offsetY> <offsetZ> <speed> <amount> <name>");
        								    	
    								    		}
    							        		
    							        	}
    								    	
    								    	// Shared exit for the delete, list and too-short
    								    	// branches; a full set returns earlier.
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
    								
    								// Fewer than three arguments leaves no mode or height to act
    								// on.
    								user.sendMessage(ChatColor.RED + "Usage: /transit slot particle <delete/list/height> [offsetX] [...]");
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
    	
    	// False when the command or its leading arguments do not select the particle subcommand.
    	return false;
    	
    }
	
}
