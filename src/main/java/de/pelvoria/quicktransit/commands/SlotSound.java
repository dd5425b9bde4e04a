/*
 * Handles "/transit slot sound" for a player in three forms. "delete" removes the slot's sound
 * section, and "list" sends the language-file "sound" message with its placeholder filled.
 * Otherwise a volume, a pitch and a sound name are stored under <world>.objects.<slot>.sound and
 * saved at once. It runs the same checks in the same order as the particle command, including
 * letting "list" skip the slot check.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotSound
{
	
	private Main main;
	
	public SlotSound(Main instance)
	{
		
		this.main = instance;
		
	}
	
	/**
	 * slot is supplied by the caller; args needs at least one element since args[0] is read before
	 * any length check.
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
    					
    					if (args[1].equalsIgnoreCase("sound"))
    					{
    						
    						if (user.hasPermission("transit.slot.sound"))
    						{
    							
    							if (args.length >= 3)
    							{
    							
    								if (this.main.getConfig().contains(user.getWorld().getName()))
    								{
    								
    								    // A slot that has no entry yet cannot be given a sound;
    								    // only list works without one.
    								    if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot) || args[2].equalsIgnoreCase("list"))
    								    {
    								    	
    								    	// Only args[2] decides the mode, so "delete" with
    								    	// trailing words still deletes.
    								    	if (args[2].equalsIgnoreCase("delete"))
    								    	{
    								    		
    								    		// Null removes the whole sound section, including
    								    		// name, volume and pitch.
    								    		this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".sound", null);
        								    	this.main.saveConfig();
        								    	user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedslotsound").replace("%s", "" + slot)));
    								    		
    								    	}
    								    	else if (args[2].equalsIgnoreCase("list"))
    								    	{
    								    		
    								    		user.sendMessage(ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("sound").replace("%l", "http://bit.ly/1hMHh1B")));
    								    		
    								    	}
    								    	else
    								    	{
    								    		
    								    		// Five arguments are needed: "slot", "sound",
    								    		// volume, pitch and at least one name word.
    								    		if (args.length >= 5)
            								    {
    									    	
    								    	        // A volume or pitch that is not a number gets the usage
    								    	        // text, and nothing is changed.
    								    	        try
    								    	        {
    								    	            // Parsed only to test the format before anything is
    								    	            // written; both are parsed again when stored.
    								    	            Float.parseFloat(args[2]);
    								    	            Float.parseFloat(args[3]);
    								    	        }
    								    	        catch (NumberFormatException e)
    								    	        {
    								    	            user.sendMessage(ChatColor.RED + "Usage: /transit slot sound <volume> <pitch> <name>");
    								    	            return true;
    								    	        }
    								    	        String sound = "";
    								    	
    								    	        // Name words are upper-cased and joined with "_",
    								    	        // e.g. 'note pling' becomes "NOTE_PLING"; a space
    								    	        // inside one argument also turns into "_".
    								    	        for (int i = 4; i < args.length; i++)
    								    	        {
    								    		
    								    		        sound = sound + args[i].toUpperCase().replace(" ", "_");
        								    		
    								    		        if (i + 1 < args.length)
    								    		        {
    									    			
    								    			        sound = sound + "_";
    								    			
    								    		        }
    								    		
    								    	        }
    								    	
    								    	        // Example: "slot sound 1 0.5 note pling" stores name
    								    	        // "NOTE_PLING", volume 1.0 and pitch 0.5 as floats.
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".sound.name", sound);
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".sound.volume", Float.parseFloat(args[2]));
    								    	        this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".sound.pitch", Float.parseFloat(args[3]));
    								    	        // One save after the three values are set writes
    								    	        // them together.
    								    	        this.main.saveConfig();
    								    	        user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedslotsound").replace("%s", "" + slot)));
    								    	
    								    	        return true;
    								    	
    								    		}
    								    		else
        								    	{
    								    	
        								    	    // With three or four arguments only the usage is
        								    	    // sent; the shared return below still reports the
        								    	    // command as handled.
        								    	    user.sendMessage(ChatColor.RED + "Usage: /transit slot sound <volume> <pitch> <name>");
        								    	
    								    		}
    								    		
    								    	}
    								    	
    								    	// Common exit for delete, list and the too-short case.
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
    								
    								// Fewer than three arguments gives no mode or volume to work
    								// with.
    								user.sendMessage(ChatColor.RED + "Usage: /transit slot sound <delete/list/volume> [pitch] [name]");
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
    	
    	// False when the command or the leading arguments do not select the sound subcommand.
    	return false;
    	
    }
	
}
