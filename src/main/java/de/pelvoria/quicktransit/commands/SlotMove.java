/*
 * Handles "/transit slot move <newslotid>", which moves a slot's whole section to another free
 * number within the player's current world. The target comes from the third argument; it must
 * parse as an int and must not name an existing slot. The section is written under the new key,
 * the old key is cleared, the config is saved, and the static Executor.slot is set to the target.
 * Checks for player, subcommand, permission, argument count, world section and source slot run
 * first.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Executor;
import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class SlotMove
{
  private Main main;
  
  public SlotMove(Main instance)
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
        // ">= 2" lets "/transit slot move" without a target reach the usage line below instead of
        // returning false.
        if ((args.length >= 2) && (args[1].equalsIgnoreCase("move")))
        {
          if (user.hasPermission("transit.slot.move"))
          {
            // Exactly one target is taken, so "move 7 8" also gets the usage text.
            if (args.length == 3)
            {
              if (this.main.getConfig().contains(user.getWorld().getName()))
              {
                if (this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
                {
                  // A target that is not a number gets the usage text, and nothing is moved. The
                  // number is the new id, so "05" is slot 5.
                  int target;
                  try
                  {
                    // parseInt accepts a leading sign, so "-2" is taken as slot -2.
                    target = Integer.parseInt(args[2]);
                  }
                  catch (NumberFormatException e)
                  {
                    user.sendMessage(ChatColor.RED + "Usage: /transit slot move <newslotid>");
                    return true;
                  }
                  // An occupied target is refused with "aslot", which names it.
                  if (!this.main.getConfig().contains(user.getWorld().getName() + ".objects." + target))
                  {
                    // The section is read before its key is cleared, because once the old path is
                    // set to null it no longer yields the content.
                    ConfigurationSection slotContent = this.main.getConfig().getConfigurationSection(user.getWorld().getName() + ".objects." + slot);
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + target, slotContent);
                    this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot, null);
                    this.main.saveConfig();
                    // Executor.slot is a static field shared with other code; it gets the new id
                    // only after the move has been saved.
                    Executor.slot = target;
                    // The success text fills %s with the old id: moving slot 3 to 7 fills
                    // ".objects.7", clears ".objects.3" and reports 3.
                    user.sendMessage(ChatColor.GREEN + 
                      ChatColor.translateAlternateColorCodes('&', lang.getLang()
                      .getString("success.slotmoved").replace("%s", "" + slot)));
                    

                    return true;
                  }
                  // The refusal names the target, not the source, since the target is the number
                  // that is already taken.
                  user.sendMessage(ChatColor.RED + 
                    ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.aslot").replace("%s", "" + target)));
                  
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
            user.sendMessage(ChatColor.RED + "Usage: /transit slot move <newslotid>");
            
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
