/*
 * Handles "/transit slot enchant", which flips the "enchant" flag of one slot in the player's
 * current world. The checks for a player sender, the subcommand, the permission, the world section
 * and the slot run in that order, and each failure sends a localized error. After the flag is
 * written the config is saved. The same success message is sent whether the flag was turned on or
 * off.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotEnchant
{
  private Main main;
  
  public SlotEnchant(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // Extra words after "enchant" are not accepted: only exactly two arguments reach the
        // toggle.
        if ((args.length == 2) && (args[1].equalsIgnoreCase("enchant")))
        {
          if (user.hasPermission("transit.slot.enchant"))
          {
            if (this.main.getConfig().contains(user.getWorld().getName()))
            {
              if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
              {
                // getBoolean yields false for a missing key, so a slot that has no "enchant" key
                // is switched to true on the first call.
                if (this.main.getConfig().getBoolean(user.getWorld().getName() + ".objects." + slot + ".enchant")) {
                  this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enchant", false);
                } else {
                  this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enchant", true);
                }
                // Saving after either branch keeps the file in step with the value in memory.
                this.main.saveConfig();
                user.sendMessage(ChatColor.GREEN + 
                  ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.toggledslotenchant").replace("%s", "" + slot)));
                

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
