/*
 * Handles "/transit slot delete", which removes one slot and all its keys from the player's world
 * in the plugin config. The checks for player, subcommand, permission, world section and slot run
 * in that order, and each failure sends a localized error. The config is saved right after the
 * removal.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotDelete
{
  private Main main;
  
  public SlotDelete(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    // Message texts come from a Lang built on each call, with "&" codes turned into chat colors.
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // The subcommand takes no further words: with anything other than exactly two arguments
        // the method returns false.
        if ((args.length == 2) && (args[1].equalsIgnoreCase("delete")))
        {
          if (user.hasPermission("transit.slot.delete"))
          {
            if (this.main.getConfig().contains(user.getWorld().getName()))
            {
              // A missing slot gets "errors.noslot" naming the number, and the config stays
              // unchanged.
              if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
              {
                // Setting the slot path to null drops the whole section, including its name, lore,
                // item and commands keys.
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot, null);
                this.main.saveConfig();
                user.sendMessage(ChatColor.GREEN + 
                  ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.slotdeleted").replace("%s", "" + slot)));
                
                return true;
              }
              user.sendMessage(ChatColor.RED + 
                ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", "" + slot)));
              
              return true;
            }
            user.sendMessage(ChatColor.RED + 
              ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
            

            return true;
          }
          user.sendMessage(ChatColor.RED + 
            ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
          
          return true;
        }
      }
    }
    else
    {
      sender.sendMessage(ChatColor.RED + 
        ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
      
      return true;
    }
    return false;
  }
}
