/*
 * Handles "/transit slot set <id>" for a player. After the permission, argument count and world
 * checks, the id is parsed and checked against the number of slots the player's world allows. It
 * is then stored in the static Executor.slot field. Because the field is static, one value is
 * shared by every player and the last set wins. The id only has to lie in range; it does not have
 * to exist under objects yet.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Executor;
import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotSet
{
    
	private Main main;
	
	public SlotSet(Main instance)
	{
		
		this.main = instance;
		
	}
	
    /**
     * Unlike the handlers that receive a slot, this one reads the id from args; args must hold at
     * least one element because args[0] is read unchecked.
     */
    public boolean execute(Command command, CommandSender sender, String[] args)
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
    					
    					if (args[1].equalsIgnoreCase("set"))
    					{
    						
    						if (user.hasPermission("transit.slot.set"))
    						{
    							
    							// Exactly three arguments are required, so an id followed by extra
    							// words gets the usage text.
    							if (args.length == 3)
    							{
    								
    								if (this.main.getConfig().contains(user.getWorld().getName()))
    								{
    									
    									// Valid ids run from 1 to lines * 9, e.g. 3 lines allow
    									// 1..27. Without a "lines" value getInt returns 0 and
    									// every id is rejected. A non-numeric id gets the same
    									// message as one out of range.
    									try
    									{
    										// Parsed here only to test the format; a failure
    										// returns before the range check, which parses the
    										// same text again.
    										Integer.parseInt(args[2]);
    									}
    									catch (NumberFormatException e)
    									{
    										user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + args[2])));
    										return true;
    									}
    									if (Integer.parseInt(args[2]) >= 1 && Integer.parseInt(args[2]) <= (this.main.getConfig().getInt(user.getWorld().getName() + ".lines") * 9))
    									{
    										
    										// A static field written without any per-player key,
    										// so another player's later set replaces this value.
    										Executor.slot = Integer.parseInt(args[2]);
    										// The message echoes the raw argument, so an id typed
    										// as "05" is echoed as "05" although 5 is stored.
    										user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.slotsetted").replace("%s", "" + args[2])));
        									return true;
    										
    									}
    									else
    									{
    										
    										user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + args[2])));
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
    								
    								user.sendMessage(ChatColor.RED + "Usage: /transit slot set <slotid>");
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
    	
    	// False when the command or the first two arguments do not match "slot set".
    	return false;
    	
    }
    
}
