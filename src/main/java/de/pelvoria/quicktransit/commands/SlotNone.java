/*
 * Shows the help for "/transit slot" when it is given alone or followed by "help". Each line of
 * the language file's "slot" list is sent to the player as a chat line that, when clicked,
 * suggests a command into the chat box. The lines are sent through a tellraw command run as the
 * console.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotNone
{
	
	private Main main;
	
	public SlotNone(Main instance)
	{
		
		this.main = instance;
		
	}
	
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
  				
    				if (args.length == 1 || args[1].equalsIgnoreCase("help"))
    				{
    					
    					if (user.hasPermission("transit.slot.help"))
    					{
    						
    						for (String slotHelp : lang.getLang().getStringList("slot"))
    						{
    							
    							// The part before the first "-" is the suggestion, e.g. "/transit
    							// slot set - picks a slot" suggests "/transit slot set "; a line
    							// without "-" suggests an empty string.
    							String[] splitHelp = {""};
    							
    							if (slotHelp.contains("-"))
    							{
    								
    								splitHelp = slotHelp.split("-");
    								
    							}
    							
    							// Run as the console sender rather than the player, so the player
    							// is addressed by name in the command.
    							this.main.getServer().dispatchCommand(this.main.getServer().getConsoleSender(), "tellraw " + user.getName() + " {text:'" + ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', slotHelp) + "',clickEvent:{action:suggest_command,value:'" + splitHelp[0] + "'}}");
    							
    						}
    						
    						return true;
    						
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
    	else
    	{
    		
    		sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
    		return true;
    		
    	}
    	
    	// Any other second argument, such as "set", returns false here.
    	return false;
    	
    }
	
}
